/*
 * Empty capture callback: every capture result is ignored.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;

public final class EmptyCaptureCallback extends CameraCaptureSession.CaptureCallback {
}
