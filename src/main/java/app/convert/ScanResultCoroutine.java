package app.convert;

import android.content.Intent;
import android.media.MediaScannerConnection;

import analytics.Analytics;

import app.camera.EmptyScanListener;

import com.excel.spreadsheet.reader.MyApplication;
import com.excel.spreadsheet.reader.activities.convert.ConvertToolActivity;
import com.excel.spreadsheet.reader.activities.result.ScanResultActivity;

import app.files2.ProgressDialog2;

/**
 * Coroutine body that finishes an xlsx conversion: closes the dialog, logs success, scans the file
 * and opens the result screen for the given path.
 */
public final class ScanResultCoroutine extends q6.g_2 implements x6.p {
    public final ConvertToolActivity activity;
    public final ProgressDialog2 dialog;
    public final String path;

    public ScanResultCoroutine(ConvertToolActivity convertToolActivity, String str, o6.c_2 continuation, ProgressDialog2 progressDialog2) {
        super(2, continuation);
        this.activity = convertToolActivity;
        this.dialog = progressDialog2;
        this.path = str;
    }

    @Override
    public final o6.c_2 create(Object obj, o6.c_2 continuation) {
        String str = this.path;
        ProgressDialog2 dialog = this.dialog;
        // A fresh instance is built for each launch, reusing the same activity, path and dialog.
        ScanResultCoroutine scanResultCoroutine = new ScanResultCoroutine(this.activity, str, continuation, dialog);
        return scanResultCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScanResultCoroutine coroutine = (ScanResultCoroutine) create((H6.v_2) obj, (o6.c_2) obj2);
        k6.i unit = k6.i.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        p6.a_2 coroutineSingletons = p6.a_2.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in from the previous step before any work is done.
        d4.b_2.s(obj);
        // Dismissing a dialog of a finishing activity can throw, so the dismiss is skipped then;
        // the success event and the scan still run.
        if (!this.activity.isFinishing()) {
            this.dialog.dismiss();
        }
        MyApplication myApplication = MyApplication.instance;
        Analytics.logEvent("convert_xlsx_success");
        // Make the converted file visible to other apps; scan failures are ignored
        try {
            MediaScannerConnection.scanFile(this.activity, new String[]{this.path}, null, new EmptyScanListener());
        } catch (Exception e) {
        }
        ConvertToolActivity context = this.activity;
        Intent intent = new Intent(context, ScanResultActivity.class);
        intent.putExtra("converted_path", this.path);
        // The result screen opens even if the scan failed, because failures are ignored above.
        context.startActivity(intent);
        return k6.i.a;
    }
}
