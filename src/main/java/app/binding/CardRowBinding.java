/*
 * Keeps direct references to the views of one card-style row: a thumbnail inside a frame, three
 * text views, a badge image, two panels and two divider views. The constructor stores them as
 * given, and getRoot returns the enclosing RelativeLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class CardRowBinding implements ViewBinding {
    public final RelativeLayout rootLayout;

    public final ImageView thumbnail;

    public final FrameLayout imageFrame;

    public final LinearLayout infoPanel;

    public final LinearLayout actionPanel;

    public final TextView primaryText;

    public final ImageView badgeImage;

    public final TextView secondaryText;

    public final TextView tertiaryText;

    public final View topDivider;

    public final View bottomDivider;

    /**
     * Stores each argument as passed, with no lookup or null check, so the caller must supply
     * views taken from the same inflated row.
     */
    public CardRowBinding(
            RelativeLayout rootLayout,
            ImageView thumbnail,
            FrameLayout imageFrame,
            LinearLayout infoPanel,
            LinearLayout actionPanel,
            TextView primaryText,
            ImageView badgeImage,
            TextView secondaryText,
            TextView tertiaryText,
            View topDivider,
            View bottomDivider) {
        this.rootLayout = rootLayout;
        this.thumbnail = thumbnail;
        this.imageFrame = imageFrame;
        this.infoPanel = infoPanel;
        this.actionPanel = actionPanel;
        this.primaryText = primaryText;
        this.badgeImage = badgeImage;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    @Override
    public final View getRoot() {
        // Returns the same object passed as rootLayout, which the ViewBinding contract treats as
        // the view holding the whole layout.
        return rootLayout;
    }
}
