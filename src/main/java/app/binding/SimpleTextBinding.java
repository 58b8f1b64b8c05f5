/*
 * Holds a ConstraintLayout and one TextView. The constructor stores both as given, and getRoot
 * returns the layout for the caller to attach or display.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SimpleTextBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final TextView messageText;

    public SimpleTextBinding(
            ConstraintLayout rootLayout,
            TextView messageText) {
        this.rootLayout = rootLayout;
        this.messageText = messageText;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
