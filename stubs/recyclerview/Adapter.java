// Stand-in for androidx.recyclerview's RecyclerView.Adapter under the name the option list uses.
package recyclerview;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Adapter extends RecyclerView.Adapter<ViewHolder> {
}
