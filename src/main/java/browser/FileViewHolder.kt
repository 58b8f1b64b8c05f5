package browser

import androidx.recyclerview.widget.RecyclerView
import bindings.ActivitySelectFileBinding

/** Row holder of FileListAdapter for a file or folder. */
class FileViewHolder(val binding: ActivitySelectFileBinding) : RecyclerView.ViewHolder(binding.itemLayout as android.view.View)
