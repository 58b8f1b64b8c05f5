/*
 * Handles the outcome of a server request made from the PDF editor while a progress dialog is
 * shown. A failure shows the error text in a short toast and dismisses the dialog. A result URL is
 * passed to FileUtils.launchLoadTask along with a kind 0 DialogActionCallback, which finishes the
 * editor and then dismisses the dialog.
 */
package app.camera;

import android.widget.Toast;

import com.excel.spreadsheet.reader.activities.PDFViewEditorActivity;
import com.excel.spreadsheet.reader.apis.OpenAIServer;
import app.files.ProgressDialog2;
import app.files.FileUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ServerResponseHandler implements OpenAIServer.OnServerResponse {
    public final PDFViewEditorActivity activity;
    public final ProgressDialog2 dialog;

    public ServerResponseHandler(PDFViewEditorActivity activity, ProgressDialog2 progressDialog2) {
        this.activity = activity;
        this.dialog = progressDialog2;
    }

    @Override // com.excel.spreadsheet.reader.apis.OpenAIServer.OnServerResponse
    public final void onGetFailed(String str) {
        Intrinsics.checkNotNullParameter(str, "error");
        String concat = "Error: ".concat(str);
        PDFViewEditorActivity editorActivity = this.activity;
        Toast.makeText(editorActivity, concat, 0).show();
        this.dialog.dismiss();
    }

    @Override // com.excel.spreadsheet.reader.apis.OpenAIServer.OnServerResponse
    public final void onResultURLAvailable(String str) {
        FileUtils fileUtils = FileUtils.INSTANCE;
        ProgressDialog2 progressDialog2 = this.dialog;
        PDFViewEditorActivity editorActivity = this.activity;
        // Unlike the failure path, the dialog is not dismissed here; dismissing it is left to the
        // callback.
        FileUtils.launchLoadTask(editorActivity, str, new DialogActionCallback(editorActivity, progressDialog2, 0));
    }
}
