/*
 * Copies the bytes at a URL into a new .xlsx file in the app cache directory, then on the main
 * thread hands that path and the progress dialog to ScanResultCoroutine. The blocking copy runs on
 * the caller's dispatcher.
 */
package app.convert

import app.files.ProgressDialog2
import com.excel.spreadsheet.reader.activities.convert.ConvertToolActivity
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadToCacheJob(
    private val activity: ConvertToolActivity,
    private val url: String,
    private val progress: ProgressDialog2
) {
    suspend fun run() {
        val id = UUID.randomUUID().toString().substring(0, 5)
        val cachePath = File(activity.cacheDir, "tempxls$id.xlsx").path
        val downloadUrl = URL(url)

        // If opening or copying throws, the exception leaves run and no scan is started.
        downloadUrl.openStream().use { input ->
            FileOutputStream(File(cachePath)).use { output ->
                input.copyTo(output)
            }
        }

        withContext(Dispatchers.Main) {
            ScanResultCoroutine(activity, cachePath, null, progress).invokeSuspend(Unit)
        }
    }
}
