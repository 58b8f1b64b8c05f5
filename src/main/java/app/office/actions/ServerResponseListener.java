package app.office.actions;

import android.widget.Toast;

import com.excel.spreadsheet.reader.activities.office.AppActivity;
import com.excel.spreadsheet.reader.apis.OpenAIServer;

import app.camera.DialogActionCallback;

import app.files.FileUtils;
import app.files.ProgressDialog2;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;

// Receives the OpenAIServer result for a file conversion.
// Both callbacks do nothing once the user has cancelled.
//
// onResultURLAvailable(url): hands the url to FileUtils together with a callback
//                            that holds the cancel state and the progress dialog.
// onGetFailed(error): dismisses the progress dialog and shows the error in a Toast.

public final class ServerResponseListener implements OpenAIServer.OnServerResponse {
    public final BooleanRef cancelState;
    public final AppActivity activity;
    public final ProgressDialog2 dialog;

    public ServerResponseListener(BooleanRef cancelState, AppActivity activity, ProgressDialog2 dialog) {
        this.cancelState = cancelState;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onGetFailed(String error) {
        // A null error throws before the cancel state is checked.
        Intrinsics.checkNotNullParameter(error, "error");
        BooleanRef cancelState = this.cancelState;
        // After a cancel, the dialog is neither dismissed nor followed by a toast from here.
        if (!cancelState.element) {
            dialog.dismiss();
            // Example: error "timeout" is shown as "Error: timeout".
            String errorMessage2 = "Error: ".concat(error);
            Toast.makeText(activity, errorMessage2, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onResultURLAvailable(String imageDownloadUrl) {
        BooleanRef cancelState = this.cancelState;
        if (!cancelState.element) {
            AppActivity activity = this.activity;
            // The dialog stays open here; it is passed with the cancel state to the copy callback.
            DialogActionCallback listener = new DialogActionCallback(cancelState, dialog, 1);
            FileUtils.launchCopyTask(activity, imageDownloadUrl, listener);
        }
    }
}
