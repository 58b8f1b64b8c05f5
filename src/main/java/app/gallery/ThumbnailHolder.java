package app.gallery;

import android.widget.FrameLayout;

import x0.W_2;

import database.RecentDao;

public final class ThumbnailHolder extends W_2 {

    public final ThumbnailAdapter adapter;
    public final RecentDao binding;

    public ThumbnailHolder(ThumbnailAdapter adapter, RecentDao binding) {
        // binding.container must be a FrameLayout because it becomes this holder's root view.
        super((FrameLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
