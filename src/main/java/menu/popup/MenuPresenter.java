/*
 * Contract for objects that present a MenuBuilder. They receive it in initForMenu, react to
 * expand, collapse, submenu and close events, refresh their views, and save and restore state.
 */
package menu.popup;

import android.content.Context;
import android.os.Parcelable;

public interface MenuPresenter {

    boolean collapseItem(MenuItemImpl item);

    boolean expandItem(MenuItemImpl item);

    boolean flushMenuUpdate();

    int getId();

    void initForMenu(Context context, MenuBuilder menu);

    void onCloseMenu(MenuBuilder menu, boolean closeAll);

    boolean onSubMenuSelected(SubMenuBuilder subMenu);

    void restoreState(Parcelable parcelable);

    Parcelable saveState();

    void setCallback(MenuPresenterCallback menuPresenterCallback);

    void updateMenuView();
}
