// Stand-in for androidx.recyclerview's RecyclerView.Adapter under the obfuscated name (and member
// names) the gallery adapters use: a = getItemCount, c = getItemViewType, f = onBindViewHolder,
// g = onCreateViewHolder, h = onViewRecycled, e = notifyItemChanged, refresh = notifyDataSetChanged.
package x0;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class z_2 extends RecyclerView.Adapter<W_2> {
    public abstract int a();

    public int c(int position) {
        return 0;
    }

    public abstract void f(W_2 holder, int position);

    public abstract W_2 g(ViewGroup parent, int viewType);

    public void h(W_2 holder) {
    }

    public final void e(int position) {
        notifyItemChanged(position);
    }

    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final int getItemViewType(int position) {
        return c(position);
    }

    @Override
    public final void onBindViewHolder(W_2 holder, int position) {
        f(holder, position);
    }

    @Override
    public final W_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return g(parent, viewType);
    }

    @Override
    public final void onViewRecycled(W_2 holder) {
        h(holder);
    }
}
