package download

import app.files.FileUtils
import app.pdf.PdfSaveResultHandler
import com.excel.spreadsheet.reader.activities.PDFViewEditorActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.io.Serializable
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads a remote PDF for the editor off the main thread; the result (the bytes, the HTTP code
 * of a failed answer, or the IOException) goes to PdfSaveResultHandler on the main thread.
 */
class DownloadTask(activity: PDFViewEditorActivity, private val url: String) : Runnable {
    /**
     * A weak reference lets the activity be collected while the download runs.
     */
    @JvmField val activityRef = WeakReference(activity)

    override fun run() {
        CoroutineScope(Dispatchers.IO).launch {
            // The result is the bytes, the Int code of a non-200 answer, or the IOException. Each
            // of these is Serializable.
            val result: Serializable? = try {
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    if (connection.responseCode != HttpURLConnection.HTTP_OK) connection.responseCode
                    else connection.inputStream.use { FileUtils.readBytes(it) }
                } finally {
                    // The connection is released even when reading the body throws.
                    connection.disconnect()
                }
            } catch (e: IOException) {
                // Only IOException, which includes a malformed URL, becomes the result. Other
                // exceptions end the coroutine without a result.
                e
            }
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.Main, PdfSaveResultHandler(this@DownloadTask, result, null) as suspend CoroutineScope.() -> Any?)
        }
    }
}
