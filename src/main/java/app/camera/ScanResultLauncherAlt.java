/*
 * Coroutine body that finishes a successful conversion. It dismisses CameraActivity's loading
 * dialog and logs "convert_xlsx_success". It then asks the media scanner to index the converted
 * file, opens ScanResultActivity with the file path and finishes the camera activity. It has no
 * suspension points, so it runs in a single invokeSuspend call.
 */
package app.camera;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaScannerConnection;

import com.excel.spreadsheet.reader.activities.CameraActivity;
import com.excel.spreadsheet.reader.activities.result.ScanResultActivity;

import analytics.Analytics;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class ScanResultLauncherAlt extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Path of the converted file, given both to the media scanner and to ScanResultActivity.
     */
    public final String path;
    public final CameraActivity activity;

    public ScanResultLauncherAlt(CameraActivity activity, String path, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.path = path;
    }

    /**
     * create copies the activity and path into a new instance bound to the given continuation;
     * invoke then runs that copy with Unit.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ScanResultLauncherAlt(this.activity, this.path, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ScanResultLauncherAlt) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        String path = this.path;
        ResultKt.throwOnFailure(result);
        CameraActivity activity = this.activity;
        // The dialog is dismissed only while the activity is not finishing, so no dismiss reaches
        // a window that is being torn down.
        if (!activity.isFinishing()) {
            Dialog dialog = activity.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        Analytics.logEvent("convert_xlsx_success");

        try {
            // Any exception from the scan request is swallowed, so the result screen still opens.
            // A null MIME-type array leaves the type to be inferred from the file extension.
            MediaScannerConnection.scanFile(activity, new String[]{path}, null, new EmptyScanListener());
        } catch (Exception ignored) {
            ;
        }

        Intent intent = new Intent(activity, ScanResultActivity.class);
        // The path travels under the converted_path extra key.
        intent.putExtra("converted_path", path);
        activity.startActivity(intent);
        // The camera activity is finished after the result screen starts, so it is not kept in the
        // back stack.
        activity.finish();
        return Unit.INSTANCE;
    }
}
