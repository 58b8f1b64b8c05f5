/*
 * Collects the views of the activity_office layout into one object so callers read fields instead
 * of repeating findViewById. inflate builds the layout, looks up each child by ID and passes them
 * in a fixed order to the constructor, which only stores them. resetIcon is looked up afterwards
 * because it is not a constructor parameter. getRoot returns the outer LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.excel.spreadsheet.reader.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Every field except resetIcon is final and is fixed when the constructor returns. resetIcon can
 * be reassigned and is null until inflate sets it.
 */
public final class ToolbarScreenBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final FrameLayout frameContainer;

    public final Button primaryButton;

    public final Button secondaryButton;

    public final Button tertiaryButton;

    public final LinearLayout bodyLayout;

    public final LinearLayout footerLayout;

    public final LinearLayout panelLeft;

    public final ImageButton backButton;

    public final View dividerView;

    public final View footerDivider;

    public final ImageView menuIcon;

    public final ImageView infoIcon;

    public final ImageView avatarImage;

    public final ImageView thumbnailImage;

    public final ImageView bannerImage;

    public final ImageView startImage;

    public final ImageView endImage;

    public final ImageView logoImage;

    public final ImageView badgeImage;

    public final ImageView previewImage;

    public final ImageView searchIcon;

    public final ImageView leadingIcon;

    public final ImageView trailingIcon;

    public final LinearLayout centerPanel;

    public final LinearLayout panelRight;

    public final LinearLayout headerLayout;

    public final AppBarLayout appBar;

    public final TextView titleText;

    public final EditText searchInput;

    public final RelativeLayout topRow;

    public final RelativeLayout middleRow;

    public final RelativeLayout bottomRow;

    public final RelativeLayout overlayLayout;

    public final ImageView arrowIcon;

    public final ImageView closeIcon;

    public final EditText noteInput;

    public final Toolbar toolbar;

    public final TextView subtitleText;

    public final TextView captionText;

    public final TextView valueText;

    public final TextView hintText;

    public final TextView statusText;

    public final View separatorView;

    /** The share icon. */
    public ImageView resetIcon;

    /**
     * Takes 44 views in the order inflate passes them, with no lookup or null check. Many
     * neighbouring parameters share a class, such as the thirteen ImageViews from menuIcon to
     * trailingIcon, so a swap compiles but binds the wrong views.
     */
    public ToolbarScreenBinding(
            LinearLayout rootLayout,
            FrameLayout frameContainer,
            Button primaryButton,
            Button secondaryButton,
            Button tertiaryButton,
            LinearLayout bodyLayout,
            LinearLayout footerLayout,
            LinearLayout panelLeft,
            ImageButton backButton,
            View dividerView,
            View footerDivider,
            ImageView menuIcon,
            ImageView infoIcon,
            ImageView avatarImage,
            ImageView thumbnailImage,
            ImageView bannerImage,
            ImageView startImage,
            ImageView endImage,
            ImageView logoImage,
            ImageView badgeImage,
            ImageView previewImage,
            ImageView searchIcon,
            ImageView leadingIcon,
            ImageView trailingIcon,
            LinearLayout centerPanel,
            LinearLayout panelRight,
            LinearLayout headerLayout,
            AppBarLayout appBar,
            TextView titleText,
            EditText searchInput,
            RelativeLayout topRow,
            RelativeLayout middleRow,
            RelativeLayout bottomRow,
            RelativeLayout overlayLayout,
            ImageView arrowIcon,
            ImageView closeIcon,
            EditText noteInput,
            Toolbar toolbar,
            TextView subtitleText,
            TextView captionText,
            TextView valueText,
            TextView hintText,
            TextView statusText,
            View separatorView) {
        this.rootLayout = rootLayout;
        this.frameContainer = frameContainer;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.panelLeft = panelLeft;
        this.backButton = backButton;
        this.dividerView = dividerView;
        this.footerDivider = footerDivider;
        this.menuIcon = menuIcon;
        this.infoIcon = infoIcon;
        this.avatarImage = avatarImage;
        this.thumbnailImage = thumbnailImage;
        this.bannerImage = bannerImage;
        this.startImage = startImage;
        this.endImage = endImage;
        this.logoImage = logoImage;
        this.badgeImage = badgeImage;
        this.previewImage = previewImage;
        this.searchIcon = searchIcon;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.centerPanel = centerPanel;
        this.panelRight = panelRight;
        this.headerLayout = headerLayout;
        this.appBar = appBar;
        this.titleText = titleText;
        this.searchInput = searchInput;
        this.topRow = topRow;
        this.middleRow = middleRow;
        this.bottomRow = bottomRow;
        this.overlayLayout = overlayLayout;
        this.arrowIcon = arrowIcon;
        this.closeIcon = closeIcon;
        this.noteInput = noteInput;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.statusText = statusText;
        this.separatorView = separatorView;
    }

    public static ToolbarScreenBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the root comes back detached. The cast
        // requires the layout's root element to be a LinearLayout and throws ClassCastException
        // otherwise.
        View v = inflater.inflate(R.layout.activity_office, null, false);
        // Generic inference casts each findViewById result to the matching parameter class, so a
        // child of another class throws ClassCastException here. An ID absent from the layout
        // leaves its field null, which fails only when a caller uses it. The arguments must stay
        // in the constructor's parameter order.
        ToolbarScreenBinding b = new ToolbarScreenBinding((LinearLayout) v, v.findViewById(R.id.frameContainer),
                v.findViewById(R.id.primaryButton), v.findViewById(R.id.secondaryButton), v.findViewById(R.id.tertiaryButton),
                v.findViewById(R.id.bodyLayout), v.findViewById(R.id.footerLayout), v.findViewById(R.id.panelLeft),
                v.findViewById(R.id.backButton), v.findViewById(R.id.dividerView), v.findViewById(R.id.footerDivider),
                v.findViewById(R.id.menuIcon), v.findViewById(R.id.infoIcon), v.findViewById(R.id.avatarImage),
                v.findViewById(R.id.thumbnailImage), v.findViewById(R.id.bannerImage), v.findViewById(R.id.startImage),
                v.findViewById(R.id.endImage), v.findViewById(R.id.logoImage), v.findViewById(R.id.badgeImage),
                v.findViewById(R.id.previewImage), v.findViewById(R.id.searchIcon), v.findViewById(R.id.leadingIcon),
                v.findViewById(R.id.trailingIcon), v.findViewById(R.id.centerPanel), v.findViewById(R.id.panelRight),
                v.findViewById(R.id.headerLayout), v.findViewById(R.id.appBar), v.findViewById(R.id.titleText),
                v.findViewById(R.id.searchInput), v.findViewById(R.id.topRow), v.findViewById(R.id.middleRow),
                v.findViewById(R.id.bottomRow), v.findViewById(R.id.overlayLayout), v.findViewById(R.id.arrowIcon),
                v.findViewById(R.id.closeIcon), v.findViewById(R.id.noteInput), v.findViewById(R.id.toolbar),
                v.findViewById(R.id.subtitleText), v.findViewById(R.id.captionText), v.findViewById(R.id.valueText),
                v.findViewById(R.id.hintText), v.findViewById(R.id.statusText), v.findViewById(R.id.separatorView));
        // resetIcon is not among the constructor's parameters, so it is filled after construction;
        // a binding made by calling the constructor directly keeps it null.
        b.resetIcon = v.findViewById(R.id.resetIcon);
        return b;
    }

    @Override
    public final View getRoot() {
        // When the binding comes from inflate, this is the inflated root LinearLayout, the view
        // callers attach as the screen's content.
        return rootLayout;
    }
}
