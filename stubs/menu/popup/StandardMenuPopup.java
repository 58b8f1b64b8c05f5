// Stand-in for AppCompat's StandardMenuPopup under the name MenuPopupHelper uses.
package menu.popup;

import android.content.Context;
import android.view.View;

public class StandardMenuPopup extends ListMenuPopup {
    public StandardMenuPopup(int popupStyleAttr, int popupStyleRes, Context context, View anchor, MenuBuilder menu, boolean overflowOnly) {
        this.anchor = anchor;
        this.menu = menu;
    }
}
