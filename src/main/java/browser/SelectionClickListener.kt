package browser

import android.view.View
import app.files.FileUtils
import com.excel.spreadsheet.reader.activities.MainActivity
import java.io.File

/** Star icon of a row: adds the file to the favourites or removes it, then refreshes the lists. */
class SelectionClickListener(
    private val isFavourite: Boolean,
    private val adapter: FileListAdapter,
    private val file: File,
    private val position: Int
) : View.OnClickListener {
    /**
     * The position is fixed when the listener is made, so it names the row as it was at that time.
     */
    override fun onClick(view: View?) {
        if (isFavourite) {
            FileUtils.removeRecentAndNotify(adapter.context, file, position)
        } else {
            FileUtils.insertRecent(adapter.context, file)
            MainActivity.selectedIndex.value = position
        }
        adapter.notifyItemChanged(position)
    }
}
