package menu.popup;

/**
 * Single-method listener told which menu changed.
 */
public interface MenuListener {
    void onMenuChanged(MenuBuilder menu);
}
