/*
 * Groups the views of one intro page, so code reaches them without findViewById calls; getRoot
 * returns the ConstraintLayout that holds them all.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of an intro page: background image, next button, content and title.
 */
public final class IntroBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView backgroundImage;
    public final AppCompatButton nextButton;
    public final TextView contentText;
    public final TextView titleText;

    /**
     * All five views come from the caller; the constructor only stores them.
     */
    public IntroBinding(ConstraintLayout rootLayout, ImageView backgroundImage, AppCompatButton nextButton, TextView contentText, TextView titleText) {
        this.rootLayout = rootLayout;
        this.backgroundImage = backgroundImage;
        this.nextButton = nextButton;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
