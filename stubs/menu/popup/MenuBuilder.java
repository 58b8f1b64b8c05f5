// Stand-in for AppCompat's MenuBuilder as the app's copies of AppCompat's menu classes use it;
// built on the served MenuBuilder. `items` is the item list those copies read (AppCompat's
// own list is private), and getItem/size read it too.
package menu.popup;

import android.content.Context;
import android.view.MenuItem;

import java.util.ArrayList;

public class MenuBuilder extends androidx.appcompat.view.menu.MenuBuilder {
    public final ArrayList<MenuItem> items = new ArrayList<>();

    public MenuBuilder(Context context) {
        super(context);
    }

    @Override
    public MenuItem getItem(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    public boolean performItemAction(MenuItem item, MenuPresenter presenter, int flags) {
        return performItemAction(item, flags);
    }
}
