/*
 * Receives the outcome of an XLSX conversion requested from CameraActivity. On failure it logs
 * "convert_xlsx_failed", shows a string-resource toast, dismisses the loading dialog if one exists
 * and finishes the activity. On success it launches downloadXlsx in a coroutine on the IO
 * dispatcher, passing the activity and the result URL.
 */
package app.camera;

import android.app.Dialog;
import android.widget.Toast;

import com.excel.spreadsheet.reader.activities.CameraActivity;
import com.excel.spreadsheet.reader.apis.OpenAIServer;

import analytics.Analytics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

public final class ConvertResponseHandlerAlt implements OpenAIServer.OnServerResponse {
    public final CameraActivity activity;

    public ConvertResponseHandlerAlt(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGetFailed(String error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Analytics.logEvent("convert_xlsx_failed");
        CameraActivity activity = this.activity;
        Toast.makeText(activity, activity.getString(2131886699), Toast.LENGTH_SHORT).show();
        Dialog dialog = activity.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        // The activity is finished on every failure, including when no loading dialog was ever
        // set.
        activity.finish();
    }

    @Override
    public final void onResultURLAvailable(String url) {
        // Each call creates a new CoroutineScope that is not tied to the activity, so the download
        // keeps running even if the activity finishes meanwhile.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DownloadXlsxCoroutineKt.downloadXlsx(this.activity, url, continuation));
    }
}
