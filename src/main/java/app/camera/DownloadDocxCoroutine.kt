/*
 * Downloads url into a randomly named .docx file in the cache, then passes its path to
 * ScanResultLauncher on the main thread.
 */
package app.camera

import com.excel.spreadsheet.reader.activities.CameraActivity
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CameraActivity.downloadDocx(url: String) {

    val uuid = UUID.randomUUID().toString()
    val file = File(cacheDir, "tempxls" + uuid.substring(0, 5) + ".docx")
    // The blocking stream copy runs on whatever dispatcher calls this; only the launch switches
    // threads.
    URL(url).openStream().use { input ->
        FileOutputStream(file).use { output ->
            input.copyTo(output) }
    }
    withContext(Dispatchers.Main) {
        ScanResultLauncher(this@downloadDocx, file.path, null).invokeSuspend(Unit)
    }

}
