// Stand-in for androidx.recyclerview's RecyclerView.ViewHolder under the obfuscated name the
// gallery adapters use.
package x0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class W_2 extends RecyclerView.ViewHolder {
    public W_2(View itemView) {
        super(itemView);
    }
}
