/*
 * Keeps CameraActivity's cameraDevice field in step with the camera2 device lifecycle. An opened
 * device is stored and the preview is started. A disconnect or an error closes the device and
 * clears the field, so the activity holds no stale handle. Errors also log their code at verbose
 * level under the activity's tag.
 */
package app.camera;

import android.hardware.camera2.CameraDevice;
import android.util.Log;

import com.excel.spreadsheet.reader.activities.CameraActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CameraDeviceStateCallback extends CameraDevice.StateCallback {
    public final CameraActivity activity;

    public CameraDeviceStateCallback(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDisconnected(CameraDevice camera) {
        Intrinsics.checkNotNullParameter(camera, "camera");
        camera.close();
        this.activity.cameraDevice = null;
    }

    @Override
    public final void onError(CameraDevice camera, int errorCode) {
        Intrinsics.checkNotNullParameter(camera, "camera");
        camera.close();
        this.activity.cameraDevice = null;
        String tag = CameraActivity.TAG;
        StringBuilder message = new StringBuilder();
        message.append("error code: ");
        message.append(errorCode);
        Log.v(tag, message.toString());
    }

    @Override
    public final void onOpened(CameraDevice camera) {
        Intrinsics.checkNotNullParameter(camera, "camera");
        CameraActivity activity = this.activity;
        activity.cameraDevice = camera;
        // cameraDevice is assigned before startPreview is called, so the preview step sees the
        // newly opened device.
        activity.startPreview();
    }
}
