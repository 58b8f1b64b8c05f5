/*
 * Connects the preview TextureView's surface lifecycle to CameraActivity. When the surface becomes
 * available, the activity sets up the camera for the surface's size and then opens it. A size
 * change only recomputes the preview transform, without reopening the camera.
 */
package app.camera;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.excel.spreadsheet.reader.activities.CameraActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewSurfaceListener implements TextureView.SurfaceTextureListener {
    public final CameraActivity activity;

    public PreviewSurfaceListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        Intrinsics.checkNotNullParameter(surface, "surface");
        String tag = CameraActivity.TAG;
        CameraActivity activity = this.activity;
        // setupCamera is called before openCamera, with the surface's width and height in pixels.
        activity.setupCamera(width, height);
        activity.openCamera();
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        Intrinsics.checkNotNullParameter(surface, "surface");
        // Returning false means TextureView does not release the SurfaceTexture itself when it is
        // destroyed.
        return false;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        Intrinsics.checkNotNullParameter(surface, "surface");
        String tag = CameraActivity.TAG;
        this.activity.updatePreviewTransform();
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
        Intrinsics.checkNotNullParameter(surface, "surface");
    }
}
