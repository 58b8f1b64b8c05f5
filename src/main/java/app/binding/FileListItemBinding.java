/*
 * Holds direct references to the views of a layout with header and footer rows, a RecyclerView
 * with its container, and several text views and images. The constructor stores each one as given,
 * and getRoot returns the outer RelativeLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * All fields are final and set once, so pointing at different views means building a new binding.
 */
public final class FileListItemBinding implements ViewBinding {
    public final RelativeLayout rootLayout;

    public final LinearLayout listContainer;

    public final TextView emptyText;

    public final ImageView iconImage;

    public final ImageView avatarImage;

    public final RelativeLayout headerLayout;

    public final TextView dateText;

    public final TextView timeText;

    public final RecyclerView itemList;

    public final TextView titleText;

    public final TextView authorText;

    public final TextView summaryText;

    public final RelativeLayout footerLayout;

    public final TextView footerText;

    /**
     * No lookup happens here: the caller finds each view and passes it in the declared order. A
     * null argument is stored as null, and same-class neighbours such as the text views would
     * compile if swapped.
     */
    public FileListItemBinding(
            RelativeLayout rootLayout,
            LinearLayout listContainer,
            TextView emptyText,
            ImageView iconImage,
            ImageView avatarImage,
            RelativeLayout headerLayout,
            TextView dateText,
            TextView timeText,
            RecyclerView itemList,
            TextView titleText,
            TextView authorText,
            TextView summaryText,
            RelativeLayout footerLayout,
            TextView footerText) {
        this.rootLayout = rootLayout;
        this.listContainer = listContainer;
        this.emptyText = emptyText;
        this.iconImage = iconImage;
        this.avatarImage = avatarImage;
        this.headerLayout = headerLayout;
        this.dateText = dateText;
        this.timeText = timeText;
        this.itemList = itemList;
        this.titleText = titleText;
        this.authorText = authorText;
        this.summaryText = summaryText;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
    }

    @Override
    public final View getRoot() {
        // Returns the object passed as rootLayout, the view that holds the rest of the layout.
        return rootLayout;
    }
}
