package data;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Kind 8: the views of an image picker album row (layout 0x7f0c0065). */
public final class RecentDao implements ViewBinding {
    public final int kind;
    public final FrameLayout root;
    public final ImageView thumbnail;
    public final ImageView checkIcon;
    public final TextView countText;
    public final TextView nameText;
    public final FrameLayout container;

    public RecentDao(FrameLayout root, ImageView thumbnail, ImageView checkIcon, TextView countText, TextView nameText, FrameLayout container, int kind) {
        this.kind = kind;
        this.root = root;
        this.thumbnail = thumbnail;
        this.checkIcon = checkIcon;
        this.countText = countText;
        this.nameText = nameText;
        this.container = container;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
