/*
 * Handles a click on a file row's more icon by opening FileDetailsFragment as a dialog, with the
 * file path and the row position as its arguments.
 */
package browser

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.files.FileDetailsFragment
import java.io.File

class BottomSheetClickListener(
    private val adapter: FileListAdapter,
    private val file: File,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The adapter's context must be an AppCompatActivity, or this cast throws.
        val activity = adapter.context as AppCompatActivity
        val fragment = FileDetailsFragment()
        val bundle = Bundle()
        bundle.putString("params_file", file.path)
        bundle.putInt("params_position", position)
        fragment.arguments = bundle
        fragment.show(activity.supportFragmentManager, "bottom_fragment")
    }
}
