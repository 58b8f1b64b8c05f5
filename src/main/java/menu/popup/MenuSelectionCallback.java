package menu.popup;

import android.view.MenuItem;

/**
 * A menu's callback for item selection and mode changes (AppCompat's MenuBuilder.Callback, as this
 * package's menu copies take it).
 */
public interface MenuSelectionCallback {
    /**
     * Returns true when this callback handled the selection.
     */
    boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem);

    void onMenuModeChange(MenuBuilder menu);
}
