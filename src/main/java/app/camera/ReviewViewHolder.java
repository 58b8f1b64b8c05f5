/*
 * Holds one review row, using the binding's root layout as the item view and keeping the binding
 * so the adapter can fill the title, text and author.
 */
package app.camera;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import workers.ViewHelper;

public final class ReviewViewHolder extends ViewHolder {
    public final ViewHelper binding;

    public ReviewViewHolder(ViewHelper viewHelper) {
        super((RelativeLayout) viewHelper.root);
        this.binding = viewHelper;
    }
}
