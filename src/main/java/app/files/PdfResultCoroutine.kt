package app.files

import android.app.Activity
import java.io.File

/** Main-thread step after a converted PDF is saved: runs the callback, then opens the file. */
class PdfResultCoroutine(private val activity: Activity, private val path: String, private val callback: () -> Unit) {
    fun run() {
        callback()
        // The file is opened by path alone, and a missing file is passed on unchecked.
        FileUtils.openFileWithDefaults(activity, File(path))
    }
}
