/*
 * Downloads the file at the given URL into the app cache under a randomly suffixed .docx name,
 * then switches to the main dispatcher and passes that path and the callback to
 * DocxResultCoroutine. The blocking download runs on whichever dispatcher calls run.
 */
package app.files

import android.app.Activity
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DocxDownloadCoroutine(private val activity: Activity, private val url: String, private val callback: () -> Unit) {
    suspend fun run(): Unit = kotlin.run {
        // Five characters of a random UUID, as in tempdocx3f9a1.docx, make a name clash between
        // downloads unlikely.
        val fileName = "tempdocx" + UUID.randomUUID().toString().substring(0, 5) + ".docx"
        val path = File(activity.cacheDir, fileName).path
        URL(this@DocxDownloadCoroutine.url).openStream().use { inputStream: InputStream ->
            FileOutputStream(File(path)).use { outputStream: FileOutputStream ->
                inputStream.copyTo(outputStream)
            }
        }
        Log.e("run here?: ", this.url)
        withContext(Dispatchers.Main) { DocxResultCoroutine(activity, path, callback).run() }
    }
}
