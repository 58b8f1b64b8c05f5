/*
 * Downloads a PDF from the given URL into public Downloads, Documents or app-private files, asks
 * the media scanner to index it, then runs PdfResultCoroutine on the main dispatcher with the
 * saved path and callback.
 */
package app.files

import android.app.Activity
import android.media.MediaScannerConnection
import android.os.Environment
import app.camera.EmptyScanListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URL
import java.util.UUID

class PdfDownloadCoroutine(private val activity: Activity, private val url: String, private val callback: () -> Unit) {
    suspend fun run(): Unit = run {
        // Names look like Converted-a1b2c.pdf; on a clash, FileOutputStream truncates and
        // overwrites the earlier file.
        val fileName = "Converted-" + UUID.randomUUID().toString().substring(0, 5) + ".pdf"
        val baseDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // Falls back to Documents, then to app-private storage, when Downloads is missing
        val directory = if (baseDirectory.exists()) baseDirectory else Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).takeIf { it.exists() } ?: activity.filesDir
        val path = File(directory, fileName).path
        // use closes both streams even if copying throws; the exception then leaves run and skips
        // the media scan and the result step.
        URL(this@PdfDownloadCoroutine.url).openStream().use { inputStream: InputStream ->
            FileOutputStream(File(path)).use { outputStream: FileOutputStream ->
                inputStream.copyTo(outputStream)
            }
        }
        try {
            // A failed scan is ignored, since the file is already written and the result step
            // should still run.
            MediaScannerConnection.scanFile(activity, arrayOf<String>(path), null, EmptyScanListener())
        } catch (e: Exception) {
        }
        withContext(Dispatchers.Main) { PdfResultCoroutine(activity, path, callback).run() }
    }
}
