// Stand-in for androidx.core's posted "show the soft keyboard" step (internal to the library)
// that the app's merged AdLoadingController names in a branch nothing reaches.
package app.eventbus;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class FocusRequest implements Runnable {
    private final View view;

    public FocusRequest(View view, int kind) {
        this.view = view;
    }

    @Override
    public void run() {
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
    }
}
