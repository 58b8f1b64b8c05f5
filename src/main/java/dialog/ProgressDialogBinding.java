/*
 * Holds two unrelated view sets in one binding, chosen by constructor. The media-cell constructor
 * fills the typed fields and reuses its container as the root, while the dialog constructor fills
 * the untyped fields. kind is passed in by the caller rather than set by the constructor, and the
 * fields of the other shape stay null.
 */
package dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Kind 9: the views of an image picker media cell (layout 0x7f0c006d); kind 6: the views of the progress
 * dialog (layout 0x7f0c0055).
 */
public final class ProgressDialogBinding implements ViewBinding {
    public final int kind;
    public final RelativeLayout container;
    public final TextView selectionBadge;
    public final TextView captionView;
    public final ImageView thumbnail;
    public final CardView cardView;
    public final Object root;
    public final Object icon;
    public final Object messageView;
    public final Object messageText;
    public final Object progressView;
    public final Object titleView;

    public ProgressDialogBinding(int kind, RelativeLayout container, TextView selectionBadge, TextView captionView, ImageView thumbnail, CardView cardView) {
        this.kind = kind;
        this.container = container;
        this.selectionBadge = selectionBadge;
        this.captionView = captionView;
        this.thumbnail = thumbnail;
        this.cardView = cardView;
        // The container doubles as root, so getRoot returns the cell's layout.
        this.root = container;
        this.icon = this.messageView = this.messageText = this.progressView = this.titleView = null;
    }

    public ProgressDialogBinding(int kind, Object root, Object icon, Object messageView, Object progressView, Object titleView) {
        this.kind = kind;
        this.container = null;
        this.selectionBadge = this.captionView = null;
        this.thumbnail = null;
        this.cardView = null;
        this.root = root;
        this.icon = icon;
        // Both names point to the same object, so either one reaches the dialog's message.
        this.messageView = this.messageText = messageView;
        this.progressView = progressView;
        this.titleView = titleView;
    }

    @Override
    public final View getRoot() {
        // In the dialog shape the root must be a View or this cast throws.
        return (View) root;
    }
}
