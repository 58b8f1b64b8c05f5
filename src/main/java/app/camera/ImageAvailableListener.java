/*
 * Reacts to a new frame in the camera's ImageReader. It sets CameraActivity's captureState to 3,
 * then hands the reader and the activity to SaveCapturedImageCoroutine on the IO dispatcher, so
 * saving runs off the callback thread.
 */
package app.camera;

import android.media.ImageReader;

import com.excel.spreadsheet.reader.activities.CameraActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ImageAvailableListener implements ImageReader.OnImageAvailableListener {
    public final CameraActivity activity;

    public ImageAvailableListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onImageAvailable(ImageReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        CameraActivity activity = this.activity;
        activity.captureState = 3;
        // A new scope is created for each frame, so each save runs independently and is not
        // cancelled with the activity.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveCapturedImageCoroutine(this, reader, activity, null));
    }
}
