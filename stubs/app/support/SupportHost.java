// Stand-in for AppCompat's window-callback host (internal to AppCompat) that the app's merged
// AdLoadingController names in its menu branches, which nothing in the app reaches.
package app.support;

import android.view.Window;

import menu.popup.MenuBuilder;

public abstract class SupportHost {
    public Window window;

    public abstract void dispatchMenu(MenuBuilder menu);
}
