/*
 * Handles the outcome of a server conversion request for ConvertToolActivity. On failure it closes
 * the progress dialog and shows a short toast with the error text. When a result URL arrives it
 * starts a FileUtils copy task and leaves the dialog open, passing a DismissDialogCallback with
 * index 0 that only dismisses it.
 */
package app.convert;

import android.widget.Toast;

import com.excel.spreadsheet.reader.activities.convert.ConvertToolActivity;
import com.excel.spreadsheet.reader.apis.OpenAIServer;

import app.files.ProgressDialog2;

import app.files.FileUtils;

public final class ConvertServerResponse implements OpenAIServer.OnServerResponse {
    public final ProgressDialog2 dialog;
    public final ConvertToolActivity activity;

    public ConvertServerResponse(ConvertToolActivity convertToolActivity, ProgressDialog2 progressDialog2) {
        this.activity = convertToolActivity;
        this.dialog = progressDialog2;
    }

    @Override
    public final void onGetFailed(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "error");
        this.dialog.dismiss();
        // Example: an error of "timeout" gives the toast text "Error: timeout".
        String string3 = "Error: ".concat(str);
        ConvertToolActivity context = this.activity;
        Toast.makeText(context, string3, 0).show();
    }

    @Override
    public final void onResultURLAvailable(String resultUrl) {
        FileUtils fileUtils = FileUtils.instance;
        ConvertToolActivity context = this.activity;
        DismissDialogCallback callback = new DismissDialogCallback(this.dialog, 0);
        FileUtils.launchCopyTask(context, resultUrl, callback);
    }
}
