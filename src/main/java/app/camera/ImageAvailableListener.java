package app.camera;

import android.media.ImageReader;

import com.excel.spreadsheet.reader.activities.CameraActivity;

import coroutines.CoroutineBuilders;
import coroutines.DispatcherHolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles a finished still capture by saving it off the main thread.
 */
public final class ImageAvailableListener implements ImageReader.OnImageAvailableListener {
    public final CameraActivity activity;

    public ImageAvailableListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onImageAvailable(ImageReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        CameraActivity activity = this.activity;
        // The capture state is set to 3 before the save starts, so other code sees the capture as
        // done.
        activity.captureState = 3;
        CoroutineBuilders.launch(CoroutineBuilders.scopeOf(DispatcherHolder.background), new SaveCapturedImageCoroutine(this, reader, activity, null));
    }
}
