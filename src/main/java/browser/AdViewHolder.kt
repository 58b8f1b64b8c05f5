package browser

import androidx.recyclerview.widget.RecyclerView
import bindings.DefaultAppBinding

/** Row holder of FileListAdapter for a native-ad slot. */
class AdViewHolder(val binding: DefaultAppBinding) : RecyclerView.ViewHolder(binding.root as android.view.View)
