/*
 * Holds one album cell's view binding and its owning ThumbnailAdapter, with the binding's root
 * FrameLayout as the item view. ThumbnailAdapter reads both while binding and recycling.
 */
package app.gallery;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ActivityFileBrowserBinding;

public final class ThumbnailHolder extends RecyclerView.ViewHolder {

    public final ThumbnailAdapter adapter;
    public final ActivityFileBrowserBinding binding;

    public ThumbnailHolder(ThumbnailAdapter adapter, ActivityFileBrowserBinding binding) {
        super((FrameLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
