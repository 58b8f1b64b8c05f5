/*
 * Receives a presenter's menu-close and submenu-open events.
 */
package menu.popup;

public interface MenuPresenterCallback {
    void onCloseMenu(MenuBuilder menu, boolean closeAll);

    boolean onOpenSubMenu(MenuBuilder menu);
}
