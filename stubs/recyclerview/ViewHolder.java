// Stand-in for androidx.recyclerview's RecyclerView.ViewHolder under the name the option list uses.
package recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewHolder extends RecyclerView.ViewHolder {
    public ViewHolder(View itemView) {
        super(itemView);
    }
}
