// Stand-in for AppCompat's MenuBuilder under the name the app's copies of AppCompat's menu classes
// use; built on the served MenuBuilder. `items` is the item list those copies read (AppCompat's
// own list is private), and getItem/size read it too.
package menu.popup;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import java.util.ArrayList;

public class ExcelFileRegistry extends MenuBuilder {
    public final ArrayList<MenuItem> items = new ArrayList<>();

    public ExcelFileRegistry(Context context) {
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
