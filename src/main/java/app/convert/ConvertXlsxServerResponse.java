/*
 * Reacts to the server's answer for a spreadsheet conversion started from ConvertToolActivity. A
 * failure is logged as an analytics event, reported with a toast built from a string resource, and
 * closes the progress dialog. A result URL is handed to a DownloadToCacheJob, which runs in a new
 * coroutine on the IO dispatcher together with the dialog. This class leaves the dialog open on
 * that path.
 */
package app.convert;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import android.widget.Toast;

import analytics.Analytics;

import com.excel.spreadsheet.reader.MyApplication;
import com.excel.spreadsheet.reader.activities.convert.ConvertToolActivity;
import com.excel.spreadsheet.reader.apis.OpenAIServer;

import app.files.ProgressDialog2;

public final class ConvertXlsxServerResponse implements OpenAIServer.OnServerResponse {
    public final ProgressDialog2 dialog;
    public final ConvertToolActivity activity;

    public ConvertXlsxServerResponse(ConvertToolActivity convertToolActivity, ProgressDialog2 progressDialog2) {
        this.activity = convertToolActivity;
        this.dialog = progressDialog2;
    }

    @Override
    public final void onGetFailed(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "error");
        MyApplication myApplication = MyApplication.instance;
        Analytics.logEvent("convert_xlsx_failed");
        ConvertToolActivity context = this.activity;
        // The toast shows only the resource text; the server's error string is not included.
        Toast.makeText(context, context.getString(2131886699), 0).show();
        this.dialog.dismiss();
    }

    @Override
    public final void onResultURLAvailable(String str) {
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new DownloadToCacheJob(this.activity, str, this.dialog).run(continuation));
    }
}
