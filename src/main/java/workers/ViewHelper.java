package workers;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import snackbar.ManagerCallback;
import snackbar.SnackbarRecord;

/**
 * One class for several jobs, told apart by kind. Kind 11 is the signer of the device token
 * (OpenAIServer.init): its key is the setting "converter.token_secret" (a system property);
 * without it the token cannot be built.
 */
public final class ViewHelper {
    public int kind;
    public String key;

    /** Kind 0: the native-ad placeholder (shimmer) view of an ad slot. */
    public android.view.View shimmerView;

    public static ViewHelper bind(android.view.View view) {
        ViewHelper helper = new ViewHelper(0);
        helper.shimmerView = view;
        return helper;
    }

    /** Kind 10: the views of one review row (item_review). */
    public Object root;
    public Object title;
    public Object review;
    public Object author;

    public ViewHelper(int kind, Object root, Object title, Object review, Object author) {
        this.kind = kind;
        this.root = root;
        this.title = title;
        this.review = review;
        this.author = author;
    }

    public ViewHelper(int kind) {
        this.kind = kind;
        if (kind == 11) {
            // Null when the property is unset, and TokenBuilder then refuses to build the token.
            this.key = System.getProperty("converter.token_secret");
        }
    }

    /** Kind 12: the queue of message bars (one shown, one next), as the go-to-page warning uses it. */
    private static ViewHelper manager;
    public final Object lock = new Object();
    public Object current;
    public Object next;
    public Object handler;

    public static ViewHelper getInstance() {
        if (manager == null) {
            manager = new ViewHelper(12);
            // The handler runs on the main looper, so timeouts fire on the main thread. A
            // delivered timeout dismisses its record with event 2.
            manager.handler = new Handler(Looper.getMainLooper(), msg -> manager.cancel((SnackbarRecord) msg.obj, 2));
        }
        return manager;
    }

    public boolean isCurrent(ManagerCallback callback) {
        // Compares against the callback behind the weak reference, so a callback that has been
        // collected is never current.
        return current != null && ((SnackbarRecord) current).callback.get() == callback;
    }

    /** Dismisses the bar after its time: -2 stays, -1 is short (1.5 s), 0 long (2.75 s), else ms. */
    public void scheduleTimeout(SnackbarRecord record) {
        // A duration of -2 means indefinite, so no timeout is scheduled.
        if (record.duration == -2) return;
        Handler h = (Handler) handler;
        // Drops any pending timeout for this record first, so rescheduling restarts the clock. For
        // example, -1 waits 1500 ms, 0 waits 2750 ms and 4000 waits 4000 ms.
        h.removeCallbacksAndMessages(record);
        h.sendMessageDelayed(Message.obtain(h, 0, record), record.duration > 0 ? record.duration : record.duration == -1 ? 1500 : 2750);
    }

    public boolean cancel(SnackbarRecord record, int event) {
        ManagerCallback callback = record.callback.get();
        // A callback that has already been collected is not dismissed, and the call returns false.
        if (callback == null) return false;
        ((Handler) handler).removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    public void showNext() {
        if (next == null) return;
        current = next;
        next = null;
        ManagerCallback callback = ((SnackbarRecord) current).callback.get();
        // When the next bar's callback is gone, nothing is shown and the current slot stays empty.
        if (callback == null) {
            current = null;
            return;
        }
        callback.show();
        scheduleTimeout((SnackbarRecord) current);
    }
}
