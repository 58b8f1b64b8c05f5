// Plain stand-in for AppCompat's concrete menu popups (CascadingMenuPopup, StandardMenuPopup) that
// MenuPopupHelper builds: it keeps what it is given and shows no window.
package menu.popup;

import android.os.Parcelable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Keeps the menu, anchor, dismiss listener and callback it is handed, and tracks showing only as a
 * flag: show() sets it, and onCloseMenu clears it and then forwards the close to the callback.
 */
public class ListMenuPopup extends MenuPopup {
    public MenuBuilder menu;
    public View anchor;
    public PopupWindow.OnDismissListener dismissListener;
    public MenuPresenterCallback callback;
    public boolean showing;

    @Override
    public void setAnchorView(View anchor) {
        this.anchor = anchor;
    }

    @Override
    public void setForceShowIcon(boolean forceShow) {
    }

    @Override
    public void setGravity(int gravity) {
    }

    @Override
    public void setHorizontalOffset(int x) {
    }

    @Override
    public void setMenu(MenuBuilder menu) {
        this.menu = menu;
    }

    @Override
    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public void setOverlapAnchor(boolean overlapAnchor) {
    }

    @Override
    public void setVerticalOffset(int y) {
    }

    @Override
    public boolean flushMenuUpdate() {
        return false;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean closeAll) {
        showing = false;
        if (callback != null) {
            callback.onCloseMenu(menu, closeAll);
        }
    }

    @Override
    public boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        return false;
    }

    @Override
    public void restoreState(Parcelable state) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void setCallback(MenuPresenterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void updateMenuView() {
    }

    @Override
    public void show() {
        showing = true;
    }

    @Override
    public boolean isShowing() {
        return showing;
    }
}
