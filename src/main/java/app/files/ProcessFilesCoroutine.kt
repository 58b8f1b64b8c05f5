package app.files

import com.excel.spreadsheet.reader.activities.MainActivity
import spreadsheet.SpreadsheetSource

/** Main-thread step after the scan: tells MainActivity's pages that foundFiles is ready. */
class ProcessFilesCoroutine(private val source: SpreadsheetSource) {
    fun run() {
        // This only ever sets the flag to true; nothing here clears it.
        MainActivity.fileLoadPending.value = true
    }
}
