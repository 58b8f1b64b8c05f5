// Stand-in for AppCompat's toolbar action bar state (internal to AppCompat) that the app's merged
// AdLoadingController names in its menu branch, which nothing in the app reaches.
package app.support;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public final class PanelHolder {
    public ToolbarHolder toolbarHolder;
    public Window.Callback windowCallback;

    public static final class ToolbarHolder {
        public Toolbar toolbar;
    }
}
