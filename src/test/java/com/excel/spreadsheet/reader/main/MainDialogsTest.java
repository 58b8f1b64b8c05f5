/*
 * Covers two dialogs of the main screen under Robolectric. The first is the rating prompt shown
 * after returning from a document, with its low-score feedback path and high-score store path. The
 * second is the default-app offer, which shares a sample file through a content URI. Dialogs and
 * started intents are read back through Robolectric shadows.
 */
package com.excel.spreadsheet.reader.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.excel.spreadsheet.reader.MyApplication;
import com.excel.spreadsheet.reader.R;
import com.excel.spreadsheet.reader.activities.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.RatingDialog;
import app.files.DefaultAppFragment;

/** Rating dialog, default-app dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainDialogsTest {
    /** The app's LiveData outlive a test: deliver what it posted before the looper is reset. */
    @org.junit.After
    public void deliverPosted() {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }


    /**
     * The office viewer is started for a result. Feeding RESULT_OK back acts as the user closing
     * the document, and that return is what brings up the rating dialog.
     */
    static void returnFromDocument(MainActivity activity, java.io.File file) {
        app.files.FileUtils.openFile(activity, file, false, false, 0);
        Intent office = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(office, android.app.Activity.RESULT_OK, null);
    }

    @Test
    public void ratingShownOnceLowOpensFeedbackHighMarksRated() throws Exception {
        MainActivity activity = MainScreenTest.open();
        MyApplication.isInitialized = false;
        java.io.File sheet = MainScreenTest.write("rated.xlsx", 3);
        returnFromDocument(activity, sheet);
        RatingDialog rating = (RatingDialog) ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.rating_bar)).setRating(2);
        // Two stars counts as low, so submitting opens the feedback dialog instead of the store.
        rating.findViewById(R.id.rating_submit).performClick();
        Dialog feedback = ShadowDialog.getLatestDialog();
        ((EditText) feedback.findViewById(R.id.dialogEdit)).setText("slow");
        // The counter shows typed length over the limit: the 4 characters of "slow" out of 500.
        assertEquals("4/500", ((TextView) feedback.findViewById(R.id.dialogCounter)).getText().toString());
        feedback.findViewById(R.id.dialogSubmitKP).performClick();
        // The started activity is a chooser, and the mail intent carrying the feedback is wrapped
        // in its EXTRA_INTENT.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("slow", mail.getStringExtra(Intent.EXTRA_TEXT));
        returnFromDocument(activity, sheet);
        // A second return shows no new dialog, so the rating prompt appears once.
        assertEquals(feedback, ShadowDialog.getLatestDialog());
        activity.showRatingDialog();
        rating = (RatingDialog) ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.rating_bar)).setRating(5);
        // Five stars sets app_rated and opens the app's store page.
        rating.findViewById(R.id.rating_submit).performClick();
        assertTrue(activity.getSharedPreferences("pref_app", 0).getBoolean("app_rated", false));
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void defaultAppDialogCopiesSampleAndAsksForTheViewer() throws Exception {
        MainActivity activity = MainScreenTest.open();
        // Two seconds of looper time let the delayed default-app offer appear.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        DefaultAppFragment fragment = (DefaultAppFragment) activity.getSupportFragmentManager().findFragmentByTag("default_app");
        // FileProvider keeps the folders it shares for the process; each test here has its own.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // sCache is private and static, so reflection is needed to empty it.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        ((TextView) fragment.binding.actionView).performClick();
        // The tap marks the app as default and opens the copied sample in a viewer, flagged with
        // set_default.
        assertTrue(activity.getSharedPreferences("pref_app", 0).getBoolean("is_default", false));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getBooleanExtra("set_default", false));
        assertEquals("content", view.getData().getScheme());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // read() returning a byte rather than -1 shows the sample is non-empty and readable
        // through the granted URI.
        assertTrue(activity.getContentResolver().openInputStream(view.getData()).read() != -1);
    }
}
