/*
 * Holds one gallery row, either the header or a media cell, and binds it from GalleryAdapter's
 * state. type is fixed by the constructor that ran and decides how binding is cast and which
 * branch bind and clearImage take. Each bind removes this holder's previous draw listener from the
 * activity window's decor-view observer and registers a new one. The card is then resized, and for
 * media the image loaded, on later draws rather than during bind. A media bind also sets the
 * selection badge, shows a video's duration and installs a click listener. clearImage cancels the
 * image load on recycle.
 */
package app.gallery;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;


import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

import binding.ActivityIntroBinding;

import dialog.ProgressDialogBinding;

import model.MediaItem;
import model.VideoItem;

import listeners.ClickAction;

public final class RowHolder extends RecyclerView.ViewHolder {
    // 0: header row, 1: media row
    public final int type;

    public final GalleryAdapter gallery;
    /**
     * A ProgressDialogBinding when type is 1 and an ActivityIntroBinding when type is 0. Every
     * cast in bind and clearImage relies on this pairing.
     */
    public final androidx.viewbinding.ViewBinding binding;
    // The draw listener of the last bind; a rebind replaces it, so a row keeps one.
    public ViewTreeObserver.OnDrawListener drawListener;

    public RowHolder(GalleryAdapter gallery, ProgressDialogBinding binding) {
        super(binding.getRoot());
        this.type = 1;
        this.gallery = gallery;
        this.binding = binding;
    }

    public RowHolder(GalleryAdapter gallery, ActivityIntroBinding binding) {
        super(binding.getRoot());
        this.type = 0;
        this.gallery = gallery;
        this.binding = binding;
    }

    public final void bind(Object item) {
        switch (type) {
            case 0: {
                ActivityIntroBinding viewBinding = (ActivityIntroBinding) binding;
                // The window's observer, which also holds the listener of a bind made while the
                // row was detached.
                ViewTreeObserver observer = gallery.activity.getWindow().getDecorView().getViewTreeObserver();
                // Removing before adding keeps a rebound holder from leaving its old listener
                // registered, where it would keep firing with the earlier bind's state.
                observer.removeOnDrawListener(drawListener);
                drawListener = new GridSizeListener(gallery, this);
                observer.addOnDrawListener(drawListener);
                ClickAction clickAction = new ClickAction(gallery, 3);
                RelativeLayout container = (RelativeLayout) viewBinding.container;
                container.setOnClickListener(clickAction);
                return;
            }
            default: {
                MediaItem mediaItem = (MediaItem) item;
                ProgressDialogBinding viewBinding = (ProgressDialogBinding) binding;
                ViewTreeObserver observer = gallery.activity.getWindow().getDecorView().getViewTreeObserver();
                observer.removeOnDrawListener(drawListener);
                drawListener = new ImageLoadListener(gallery, this, mediaItem);
                observer.addOnDrawListener(drawListener);
                Uri uri = mediaItem.getUri();
                ArrayList selected = gallery.selected;
                // selected holds uris, so the match uses the uri's equals, not the MediaItem
                // itself.
                boolean contains = selected.contains(uri);
                if (contains) {
                    TextView badge = viewBinding.selectionBadge;
                    badge.setBackgroundResource(2131165380);
                    // contains was true, so indexOf is at least 0. A uri third in selected shows
                    // "3".
                    int index = gallery.selected.indexOf(mediaItem.getUri()) + 1;
                    String indexStr = String.valueOf(index);
                    badge.setText(indexStr);
                } else {
                    TextView badge = viewBinding.selectionBadge;
                    badge.setBackgroundResource(2131165478);
                    // Clearing the text removes a number left by an earlier bind of this recycled
                    // view.
                    badge.setText("");
                }
                // Only VideoItem rows show the caption, filled with the duration. Other rows set
                // it to GONE so a recycled video cell doesn't keep its caption.
                boolean isVideo = mediaItem instanceof VideoItem;
                TextView caption = viewBinding.captionView;
                if (isVideo) {
                    caption.setVisibility(View.VISIBLE);
                    String duration = ((VideoItem) mediaItem).duration;
                    caption.setText(duration);
                } else {
                    caption.setVisibility(View.GONE);
                }
                // A new listener per bind carries the item now bound, so clicks report the current
                // item.
                ItemClickListener clickListener = new ItemClickListener(gallery, mediaItem, this, 1);
                RelativeLayout container = viewBinding.container;
                container.setOnClickListener(clickListener);
            }
        }
    }

    private final void reset() {
    }

    public final void clearImage() {
        switch (type) {
            // The header loads no image, so there is nothing to clear.
            case 0:
                return;
            default: {
                GalleryAdapter adapter = gallery;
                boolean isDestroyed = adapter.activity.isDestroyed();
                if (isDestroyed) return;
                Activity activity = adapter.activity;
                Context appContext = activity.getApplicationContext();
                // Same application-context manager that ImageLoadListener loaded with, so clear
                // cancels that request and releases its resources for this ImageView.
                RequestManager glideRequests = Glide.with(appContext);
                ProgressDialogBinding viewBinding = (ProgressDialogBinding) binding;
                ImageView imageView = viewBinding.thumbnail;
                glideRequests.getClass();
                glideRequests.clear(imageView);
            }
        }
    }
}
