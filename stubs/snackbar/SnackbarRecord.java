// Stand-in for Material's SnackbarManager.SnackbarRecord (private there): a queued bar.
package snackbar;

import java.lang.ref.WeakReference;

public class SnackbarRecord {
    public int duration;
    public final WeakReference<ManagerCallback> callback;

    public SnackbarRecord(int duration, ManagerCallback callback) {
        this.duration = duration;
        this.callback = new WeakReference<>(callback);
    }
}
