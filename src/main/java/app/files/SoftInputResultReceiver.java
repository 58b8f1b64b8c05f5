package app.files;

import android.os.Handler;
import android.os.ResultReceiver;

/** Receives the soft keyboard's show result for the PDF editor's search field; the result is not used. */
public final class SoftInputResultReceiver extends ResultReceiver {
    /**
     * Results are dispatched through the given handler.
     */
    public SoftInputResultReceiver(Handler handler) {
        super(handler);
    }
}
