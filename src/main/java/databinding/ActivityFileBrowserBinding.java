/*
 * One binding type covers two view shapes through two constructors. The screen-shaped one fills
 * the untyped root and navigation fields and nulls the typed album fields; the row-shaped one does
 * the reverse. kind records which shape was built, and callers should read only that shape's
 * fields, since the others are null.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Merged view binding: the file browser screen (layout 0x7f0c0021, kind 6), the convert screen's recent card
 * (kind 7) and an image picker album row (layout 0x7f0c0065, kind 8).
 */
public final class ActivityFileBrowserBinding implements ViewBinding {
    /**
     * Untyped so that either constructor can store its root here; getRoot casts it back to View.
     */
    public final Object root;
    public final Object backButton;
    public final Object bannerContainer;
    public final Object fileBrowser;
    public final Object firstDivider;
    public final Object secondDivider;
    public final int kind;
    public final ImageView thumbnail;
    public final ImageView checkIcon;
    public final TextView countText;
    public final TextView nameText;
    public final FrameLayout container;

    public ActivityFileBrowserBinding(Object root, Object backButton, Object bannerContainer, Object fileBrowser,
            Object firstDivider, Object secondDivider, int kind) {
        this.root = root;
        this.backButton = backButton;
        this.bannerContainer = bannerContainer;
        this.fileBrowser = fileBrowser;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.kind = kind;
        // In the screen shape all typed album-row fields are null.
        this.thumbnail = this.checkIcon = null;
        this.countText = this.nameText = null;
        this.container = null;
    }

    public ActivityFileBrowserBinding(FrameLayout root, ImageView thumbnail, ImageView checkIcon, TextView countText, TextView nameText, FrameLayout container, int kind) {
        this.kind = kind;
        this.root = root;
        this.thumbnail = thumbnail;
        this.checkIcon = checkIcon;
        this.countText = countText;
        this.nameText = nameText;
        this.container = container;
        // The root stays the FrameLayout passed in, so getRoot also works for album rows.
        this.backButton = this.bannerContainer = this.fileBrowser = this.firstDivider = this.secondDivider = null;
    }

    @Override
    public final View getRoot() {
        // Throws ClassCastException if the screen constructor was given a root that is not a View.
        return (View) root;
    }
}
