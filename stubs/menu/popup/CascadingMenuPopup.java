// Stand-in for AppCompat's CascadingMenuPopup under the name MenuPopupHelper uses.
package menu.popup;

import android.content.Context;
import android.view.View;

public class CascadingMenuPopup extends ListMenuPopup {
    public CascadingMenuPopup(Context context, View anchor, int popupStyleAttr, int popupStyleRes, boolean overflowOnly) {
        this.anchor = anchor;
    }
}
