/*
 * Turns the newest camera frame into a rotated, size-limited PNG in the cache and hands it to
 * cropping. saveCapturedImage reads the frame's bytes, decodes them, rotates by sensor plus device
 * orientation, caps the longer side at 1440 pixels, writes the PNG, then switches to the main
 * thread for CropImageContinuation.
 */
package app.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ImageReader
import android.net.Uri
import com.excel.spreadsheet.reader.activities.CameraActivity
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The coroutine ImageAvailableListener launches: saves the shot with saveCapturedImage. */
class SaveCapturedImageCoroutine(
    private val listener: ImageAvailableListener,
    private val reader: ImageReader,
    private val activity: CameraActivity,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = listener.saveCapturedImage(reader, activity)
}

suspend fun ImageAvailableListener.saveCapturedImage(
    reader: ImageReader,
    activity: CameraActivity
) {
    val image = reader.acquireLatestImage()

    // Plane 0 is decoded with BitmapFactory, so the reader must deliver an encoded image whose
    // bytes all sit in its first plane.
    val buffer = image.planes[0].buffer
    val byteArray = ByteArray(buffer.capacity()).apply { buffer.get(this) }
    // The frame is closed once its bytes are copied, freeing the reader's buffer before the slower
    // decode.
    image.close()
    val bitmap = BitmapFactory.decodeByteArray(
        byteArray,
        0,
        byteArray.size
    )

    // Rotation comes from the listener's own activity: sensor orientation plus device rotation
    val matrix = Matrix().apply {

        // Example: orientation 90 with lastRotation 1 gives 90 + 360 + 90 = 540, and 540 % 360 =
        // 180 degrees.
        postRotate(((this@saveCapturedImage.activity.cameraOrientation + 360 + this@saveCapturedImage.activity.mOrientationEventListener
            .lastRotation * 90) % 360).toFloat())
    }

    val rotatedBitmap = Bitmap.createBitmap(
        bitmap,
        0,
        0,
        bitmap.width,
        bitmap.height,
        matrix,
        true
    )


    val width = rotatedBitmap.width
    val height = rotatedBitmap.height
    val ratio = width.toFloat() / height.toFloat()
    val max = 1440
    val scaledBitmap: Bitmap
    // Example: 2000x1500 has a ratio above 1 and a width over 1440, so it becomes about 1440x1080;
    // a square image takes the height branch.
    if (ratio > 1) {
        scaledBitmap = if (width > max) {
            Bitmap.createScaledBitmap(
                rotatedBitmap,
                max,
                (height.toFloat() / (width.toFloat() / max)).toInt(),
                false
            )
        } else {
            rotatedBitmap
        }
    } else if (height > max) {
        scaledBitmap = Bitmap.createScaledBitmap(
            rotatedBitmap,
            (width.toFloat() / (height.toFloat() / max)).toInt(),
            max,
            false
        )
    } else {
        scaledBitmap = rotatedBitmap
    }
    val uuid = UUID.randomUUID().toString()

    val file = File(
        activity.cacheDir,
        "$uuid.png"
    )
    // PNG is lossless, so the quality value 85 has no effect on the output.
    FileOutputStream(file).use { stream ->
        scaledBitmap.compress(Bitmap.CompressFormat.PNG, 85, stream)
        stream.flush()
    }
    Uri.fromFile(file).let {

        withContext(Dispatchers.Main) {
            // CropImageContinuation gets the saved file's Uri together with rotatedBitmap, the
            // bitmap before scaling.
            app.camera.CropImageContinuation(
                activity,
                it,
                rotatedBitmap,
                null
            ).invoke(this, null)

        }
    }
}
