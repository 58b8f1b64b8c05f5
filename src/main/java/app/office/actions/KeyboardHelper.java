package app.office.actions;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** The app's soft-keyboard helper (not part of Glide). */
public final class KeyboardHelper {
    /** Gap between the window and the visible frame while no keyboard shows (the system bars). */
    public static int baseline;

    /** Hides the soft keyboard from the activity's focused view, if there is one. */
    public static void hide(Activity activity) {
        // Without a focused view there is no window token to hide against, so nothing happens.
        View view = activity.getCurrentFocus();
        if (view != null) {
            // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService("input_method");
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
