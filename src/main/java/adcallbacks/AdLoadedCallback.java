package adcallbacks;

import android.view.View;

import app.ads.AdStatusCallback;
import bindings.DefaultAppBinding;

/** Native-ad result of a FileListAdapter ad row (kind 5): hides the placeholder, or the row on failure. */
public final class AdLoadedCallback implements AdStatusCallback {
    public final DefaultAppBinding binding;
    public final int kind;

    public AdLoadedCallback(DefaultAppBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    /**
     * On success only the shimmer placeholder is hidden. On failure the whole row is hidden, so no
     * empty ad slot remains.
     */
    @Override
    public void onAdReady() {
        ((workers.ViewHelper) binding.placeholder).shimmerView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadFailed() {
        ((View) binding.root).setVisibility(View.GONE);
    }
}
