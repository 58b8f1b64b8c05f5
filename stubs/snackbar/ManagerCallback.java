// Stand-in for Material's SnackbarManager.Callback (package-private there): shows and dismisses
// one bar for the queue.
package snackbar;

import workers.ViewHelper;

public class ManagerCallback {
    private final MessageBar bar;

    ManagerCallback(MessageBar bar) {
        this.bar = bar;
    }

    public void show() {
        if (bar.view.getParent() == null) bar.parent.addView(bar.view);
    }

    /**
     * The event is ignored here; Material passes it on to the bar's dismiss callbacks.
     */
    public void dismiss(int event) {
        bar.parent.removeView(bar.view);
        ViewHelper manager = ViewHelper.getInstance();
        if (manager.isCurrent(this)) {
            manager.current = null;
            manager.showNext();
        }
    }
}
