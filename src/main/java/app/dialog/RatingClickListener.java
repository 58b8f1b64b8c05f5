/*
 * Handles the submit click of a RatingDialog, according to the star count it holds. A rating of
 * five or more first records app_rated in the pref_app preferences. A rating of 3 or less
 * dismisses the dialog and opens a feedback sheet filled with the stars, app name and icon. A
 * higher rating dismisses the dialog and, unless a one-shot rate_5 flag is set, opens the store
 * page and records rated. A rating of 4 takes only the store path; five or more takes both the
 * app_rated write and the store path.
 */
package app.dialog;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;


import com.excel.spreadsheet.reader.R;
import com.excel.spreadsheet.reader.activities.MainActivity;

import app.camera.DocumentScanCallback;

import app.ads.PermissionHelper;

public final class RatingClickListener implements View.OnClickListener {
    public final RatingDialog task;

    public RatingClickListener(RatingDialog task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        RatingDialog checkRatingRunnable = this.task;
        DocumentScanCallback ratingHelper = checkRatingRunnable.state.ratingHelper;
        int rating = checkRatingRunnable.rating;

        // Calling getClass() here, and on helper below, only forces a null check: a null throws
        // NullPointerException before any work is done.
        ratingHelper.getClass();

        // The test is >= 5, so any rating of five or more records app_rated.
        if (rating >= 5) {
            // a five-star rating marks the app as rated
            Context context = ratingHelper.activity;
            Intrinsics.checkNotNullParameter(context, "context");
            // Mode 0 is MODE_PRIVATE; apply() saves in the background and does not report failure.
            SharedPreferences pref = context.getSharedPreferences("pref_app", 0);
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean("app_rated", true);
            editor.apply();
            PermissionHelper.prepareExternalAction();
        }

        RatingDialog dialogTask2 = this.task;
        // The rating is read again from the task. At 3 or below (for example, 2 stars) the
        // feedback sheet opens; at 4 or above the store path runs.
        if (dialogTask2.rating <= 3) {
            // GIVE FEEDBACK

            this.task.dismiss();

            // Creates the process-wide SharedHelper under its class lock, so concurrent first
            // calls share one instance.
            SharedHelper helper;
            synchronized (SharedHelper.class) {
                if (SharedHelper.instance == null) {
                    SharedHelper.instance = new SharedHelper(0);
                }
                helper = SharedHelper.instance;
            }

            RatingDialog dialogTask3 = this.task;
            Activity context2 = dialogTask3.activity;
            RatingDialogState state = dialogTask3.state;

            String appName = state.appName;
            int icon = state.iconRes;
            int starCount = dialogTask3.rating;

            helper.getClass();

            // The sheet is built on the activity with a fixed theme resource id.
            sheets.SheetDialog dialog = new sheets.SheetDialog(context2, 2131951911);
            // Once the sheet is visible, DialogShowListener posts its delayed action.
            dialog.setOnShowListener(new DialogShowListener());

            // Inflate custom layout
            View dialogView = context2.getLayoutInflater().inflate(2131492940, (ViewGroup)null);

            // Initialize dialog view
            dialog.setContentView(dialogView);
            // Views are looked up in the inflated tree after show() and filled in while the sheet
            // is visible.
            dialog.show();
            TextView dialogCounter = (TextView)dialogView.findViewById(R.id.dialogCounter); // 2131296552
            ImageView dialogIcon = (ImageView)dialogView.findViewById(R.id.dialogIcon); // 2131296801
            TextView dialogTitle = (TextView)dialogView.findViewById(R.id.dialogTitle); // 2131297200
            EditText dialogEdit = (EditText)dialogView.findViewById(R.id.dialogEdit); // 2131296391
            RatingBar dialogRating = (RatingBar)dialogView.findViewById(R.id.dialogRating); // 2131296584

            // The sheet's RatingBar repeats the star count chosen in the rating dialog; for
            // example, 2 stays 2.
            dialogRating.setRating(starCount);
            // As the user types, the mode 0 watcher writes "n/500" into dialogCounter.
            dialogEdit.addTextChangedListener(new MultiTextWatcher(dialogCounter, 0));

            // Initialize dialog text
            dialogTitle.setText(appName);

            // Initialize dialog icon
            dialogIcon.setImageDrawable(context2.getResources().getDrawable(icon, context2.getTheme()));

            // Setting on click listener of cancel button
            Button btnCancelKP = (Button)dialogView.findViewById(R.id.dialogCancelKP); // 2131296406
            // Cancel only closes the sheet. Submit refuses empty text, then closes the sheet and
            // opens an email chooser.
            btnCancelKP.setOnClickListener(new DismissClickListener(dialog));

            // Submit feedback button
            Button btnSubmitFeedback = (Button)dialogView.findViewById(R.id.dialogSubmitKP); // 2131296413
            btnSubmitFeedback.setOnClickListener(new FeedbackSendListener(dialogEdit, context2, dialog, appName));

        } else {
            // high rating: ask for a review in the store
            this.task.dismiss();

            // Preferences are opened by the dialog's preferencesName and stored on the task,
            // replacing any earlier reference.
            SharedPreferences pref = this.task.activity.getSharedPreferences(this.task.preferencesName, 0);
            this.task.preferences = pref;
            // Only a stored rate_5 of true skips the store once (and clears the flag); with nothing
            // stored the store opens.
            if (this.task.preferences.getBoolean("rate_5", false)) {

                // Clearing the flag means the next high rating does open the store.
                SharedPreferences.Editor editor = this.task.preferences.edit();
                editor.putBoolean("rate_5", false);
                editor.apply();

            } else {
                // The package name is used to build both the market: and the web store URIs.
                String packageName = this.task.activity.getPackageName();

                // The market: URI needs an app that handles it. If none exists,
                // ActivityNotFoundException switches to the web page. An exception from the web
                // intent propagates out of the click.
                try {
                    this.task.activity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    this.task.activity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }

                // rated is written whether the store app or the web page was opened.
                SharedPreferences.Editor editor = this.task.preferences.edit();
                editor.putBoolean("rated", true);
                editor.apply();
            }
        }

    }

}
