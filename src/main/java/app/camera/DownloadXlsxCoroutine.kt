/*
 * Same flow as the .docx download, but writes a .xlsx cache file and passes its path to
 * ScanResultLauncherAlt on the main thread.
 */
package app.camera

import com.excel.spreadsheet.reader.activities.CameraActivity
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CameraActivity.downloadXlsx(url: String) {
    val uuid = UUID.randomUUID().toString()
    // Only the first five UUID characters go into the name, so clashes are rare but possible.
    val file = File(cacheDir, "tempxls" + uuid.substring(0, 5) + ".xlsx")
    URL(url).openStream().use { input ->
        FileOutputStream(file).use { output -> input.copyTo(output) }
    }
    withContext(Dispatchers.Main) {
        ScanResultLauncherAlt(this@downloadXlsx, file.path, null).invokeSuspend(Unit)
    }

}
