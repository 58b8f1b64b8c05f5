package app.files

import android.app.Activity
import java.io.File

/** Main-thread step after a converted DOCX is downloaded: runs the callback, then opens the file. */
class DocxResultCoroutine(private val activity: Activity, private val path: String, private val callback: () -> Unit) {
    fun run() {
        callback()
        // The file is opened by path alone, and its existence is not checked first.
        FileUtils.openFileWithDefaults(activity, File(path))
    }
}
