// Stand-in for AppCompat's MenuAdapter under the name the app's copies of AppCompat's menu
// classes use: the list adapter over a menu.
package menu.popup;

import android.widget.BaseAdapter;

public abstract class MenuAdapter extends BaseAdapter {
    public MenuBuilder menu;
}
