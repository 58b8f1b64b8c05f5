// Stand-in for AppCompat's SubMenuBuilder under the name the app's copies of AppCompat's menu
// classes use.
package menu.popup;

import android.content.Context;

public class SubMenuBuilder extends MenuBuilder {
    public SubMenuBuilder(Context context) {
        super(context);
    }
}
