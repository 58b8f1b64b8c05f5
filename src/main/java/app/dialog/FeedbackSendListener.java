/*
 * Sends the text typed in a feedback field by email when the submit button is clicked. An empty
 * field shows a short toast and leaves the sheet open. Otherwise the sheet is dismissed and an
 * email chooser is started, with a subject built from the app name.
 */
package app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public final class FeedbackSendListener implements View.OnClickListener {
    public final EditText feedbackField;
    public final sheets.SheetDialog dialog;
    public final String appName;
    public final Activity activity;

    public final String recipient;

    public FeedbackSendListener(EditText feedbackField, Activity activity, sheets.SheetDialog dialog, String appName) {
        this.feedbackField = feedbackField;
        this.dialog = dialog;
        // The recipient is always null, so the EMAIL extra is a one-element array holding null.
        this.recipient = null;
        this.appName = appName;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int length = feedbackField.getText().toString().length();
        // Only a zero-length field is rejected; text made only of spaces is sent.
        if (length <= 0) {
            Toast.makeText(activity, "Feedback cannot be left blank", 0).show();
            return;
        }
        dialog.dismiss();

        Intent selectorIntent = new Intent("android.intent.action.SENDTO");
        Uri mailtoUri = Uri.parse("mailto:");
        selectorIntent.setData(mailtoUri);

        Intent emailIntent = new Intent("android.intent.action.SEND");
        emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{recipient});
        emailIntent.putExtra("android.intent.extra.SUBJECT", "Feedback App " + appName);
        emailIntent.putExtra("android.intent.extra.TEXT", "" + feedbackField.getText());
        // The mailto: SENDTO selector limits the chooser to email apps, while the SEND intent
        // carries the extras.
        emailIntent.setSelector(selectorIntent);

        activity.startActivity(Intent.createChooser(emailIntent, "Send email..."));
    }

}
