/*
 * Scans external storage for documents, sorts the files collected in FileUtils.foundFiles, then
 * runs ProcessFilesCoroutine on the main dispatcher. The sort reads shared state that
 * scanDocuments fills, so the scan must finish first. Any failure other than cancellation is
 * logged as an analytics event and swallowed.
 */
package app.files

import analytics.Analytics
import android.os.Environment
import app.media.ComparatorAdapter
import app.media.ComparatorFunction
import java.io.File
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import spreadsheet.SpreadsheetSource

class FileLoadCoroutine(private val source: SpreadsheetSource) {
    suspend fun run() {
        try {
            val file = File(Environment.getExternalStorageDirectory().toString())
            FileUtils.scanDocuments(file)
            val resultFiles = FileUtils.foundFiles
            val comparatorFunction = ComparatorFunction(11)
            resultFiles.sortWith(ComparatorAdapter(comparatorFunction, 9))
            val processFilesCoroutine = ProcessFilesCoroutine(source)
            withContext(Dispatchers.Main) { processFilesCoroutine.run() }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine still stops instead of being reported as a
            // load error.
            if (e is CancellationException) throw e
            Analytics.logEvent("load_file_error")
        }
    }
}
