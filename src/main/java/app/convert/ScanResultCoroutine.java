/*
 * Coroutine body that finishes a spreadsheet conversion once the converted file exists at path. It
 * closes the progress dialog, logs a success event, asks the media scanner to index the file and
 * opens ScanResultActivity with the path as converted_path. The work runs in invokeSuspend without
 * suspending, so invoke returns only after the result screen has been started.
 */
package app.convert;

import android.content.Intent;
import android.media.MediaScannerConnection;

import analytics.Analytics;

import app.camera.EmptyScanListener;

import com.excel.spreadsheet.reader.MyApplication;
import com.excel.spreadsheet.reader.activities.convert.ConvertToolActivity;
import com.excel.spreadsheet.reader.activities.result.ScanResultActivity;

import app.files.ProgressDialog2;

public final class ScanResultCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ConvertToolActivity activity;
    public final ProgressDialog2 dialog;
    public final String path;

    public ScanResultCoroutine(ConvertToolActivity convertToolActivity, String str, kotlin.coroutines.Continuation continuation, ProgressDialog2 progressDialog2) {
        super(2, continuation);
        this.activity = convertToolActivity;
        this.dialog = progressDialog2;
        this.path = str;
    }

    /**
     * Builds a fresh copy bound to the given continuation, keeping the same activity, path and
     * dialog; the first argument is ignored.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        String str = this.path;
        ProgressDialog2 dialog = this.dialog;
        ScanResultCoroutine scanResultCoroutine = new ScanResultCoroutine(this.activity, str, continuation, dialog);
        return scanResultCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScanResultCoroutine coroutine = (ScanResultCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The result of invokeSuspend is dropped and Unit is returned, which holds because the
        // body never suspends.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure, so nothing below runs in that
        // case.
        kotlin.ResultKt.throwOnFailure(obj);
        // The dialog is left alone when the activity is already finishing; the success event and
        // the result screen still follow.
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
        context.startActivity(intent);
        return kotlin.Unit.INSTANCE;
    }
}
