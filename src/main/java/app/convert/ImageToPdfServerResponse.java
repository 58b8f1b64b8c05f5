/*
 * Handles the server's reply to an image-to-PDF conversion from ConvertToolActivity and logs an
 * analytics event for each outcome. On failure it shows a toast that combines a string resource
 * with the error text, then dismisses the progress dialog. When a result URL arrives it starts a
 * FileUtils load task and keeps the dialog open. It passes a DismissDialogCallback with index 1,
 * so completion both logs success and dismisses the dialog.
 */
package app.convert;

import android.widget.Toast;

import analytics.Analytics;

import com.excel.spreadsheet.reader.MyApplication;
import com.excel.spreadsheet.reader.activities.convert.ConvertToolActivity;
import com.excel.spreadsheet.reader.apis.OpenAIServer;

import app.files.ProgressDialog2;

import app.files.FileUtils;

public final class ImageToPdfServerResponse implements OpenAIServer.OnServerResponse {
    public final ConvertToolActivity activity;
    public final ProgressDialog2 dialog;

    public ImageToPdfServerResponse(ConvertToolActivity convertToolActivity, ProgressDialog2 progressDialog2) {
        this.activity = convertToolActivity;
        this.dialog = progressDialog2;
    }

    @Override
    public final void onGetFailed(String str) {
        // Throws before any logging if the error string is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "error");
        MyApplication myApplication = MyApplication.instance;
        Analytics.logEvent("img_to_pdf_on_failed");
        Toast.makeText(this.activity, this.activity.getString(2131886699) + " " + str, 0).show();
        this.dialog.dismiss();
    }

    @Override
    public final void onResultURLAvailable(String str) {
        MyApplication myApplication = MyApplication.instance;
        Analytics.logEvent("img_to_pdf_on_result_url_available");
        FileUtils fileUtils = FileUtils.instance;
        ConvertToolActivity activity = this.activity;
        DismissDialogCallback callback = new DismissDialogCallback(this.dialog, 1);
        FileUtils.launchLoadTask(activity, str, callback);
    }
}
