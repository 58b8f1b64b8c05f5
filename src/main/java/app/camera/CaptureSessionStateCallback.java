/*
 * Finishes camera preview setup once a capture session is configured. The session is stored on the
 * activity, and the activity's preview request builder gets its capture settings plus an autofocus
 * mode. The built request is then repeated on the activity's background handler. A failed
 * configuration, or any exception while starting the repeating request, only shows a short toast
 * and does not retry.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.widget.Toast;

import com.excel.spreadsheet.reader.activities.CameraActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CaptureSessionStateCallback extends CameraCaptureSession.StateCallback {
    public final CameraActivity activity;

    public CaptureSessionStateCallback(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfigureFailed(CameraCaptureSession session) {
        Intrinsics.checkNotNullParameter(session, "session");
        Toast.makeText(this.activity, "Unable to load preview", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onConfigured(CameraCaptureSession session) {
        Intrinsics.checkNotNullParameter(session, "session");
        CameraActivity activity = this.activity;
        activity.captureSession = session;

        try {
            CaptureRequest.Builder builder = activity.previewRequestBuilder;
            // If previewRequestBuilder is still null, the session is kept but no repeating request
            // starts, and no message is shown.
            if (builder != null) {
                activity.applyCaptureSettings(builder);
                builder.set(CaptureRequest.CONTROL_AF_MODE, 4);
                CameraCaptureSession captureSession = activity.captureSession;
                Intrinsics.checkNotNull(captureSession);
                // EmptyCaptureCallback discards the results of the repeating request; the request
                // keeps running until the session is stopped or closed.
                captureSession.setRepeatingRequest(builder.build(), new EmptyCaptureCallback(), activity.backgroundHandler);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Unable to load preview", Toast.LENGTH_SHORT).show();
        }
    }
}
