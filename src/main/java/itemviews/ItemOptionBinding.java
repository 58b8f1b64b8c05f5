/*
 * Holds the views of one inflated option row so callers reach them as fields; getRoot hands the
 * outer RelativeLayout to whatever attaches the row.
 */
package itemviews;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

/**
 * Views of one option row (item_option): its label, its container and its radio button.
 */
public final class ItemOptionBinding implements ViewBinding {
    public final RelativeLayout root;
    public final TextView label;
    /**
     * A second RelativeLayout kept apart from root; getRoot never returns it.
     */
    public final RelativeLayout container;
    public final AppCompatRadioButton radio;

    public ItemOptionBinding(RelativeLayout root, TextView label, RelativeLayout container, AppCompatRadioButton radio) {
        this.root = root;
        this.label = label;
        this.container = container;
        this.radio = radio;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
