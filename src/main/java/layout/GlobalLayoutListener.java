package layout;

import android.view.ViewTreeObserver;

import com.excel.spreadsheet.reader.activities.MainActivity;

/**
 * Layout listener MainActivity puts on the drawer menu (kind 1). What the original did on layout
 * is not in the recovered code; it removes itself after the first layout pass.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MainActivity activity;
    public final int kind;

    public GlobalLayoutListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself on the first call makes it run once; it does nothing else on layout.
        activity.getBinding().drawer.extraView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
