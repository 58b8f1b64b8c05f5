package dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** Kind 9: the views of an image picker media cell (layout 0x7f0c006d). */
public final class ProgressDialogBinding implements ViewBinding {
    public final int kind;
    public final RelativeLayout container;
    public final TextView selectionBadge;
    public final TextView captionView;
    public final ImageView thumbnail;
    public final CardView cardView;

    public ProgressDialogBinding(int kind, RelativeLayout container, TextView selectionBadge, TextView captionView, ImageView thumbnail, CardView cardView) {
        this.kind = kind;
        this.container = container;
        this.selectionBadge = selectionBadge;
        this.captionView = captionView;
        this.thumbnail = thumbnail;
        this.cardView = cardView;
    }

    @Override
    public final View getRoot() {
        return container;
    }
}
