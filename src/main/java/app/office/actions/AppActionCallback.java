package app.office.actions;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.excel.spreadsheet.reader.activities.MainActivity;
import com.excel.spreadsheet.reader.activities.office.AppActivity;
import com.wxiwei.office.macro.TouchEventListener;

import app.ads.AdCompletionListener;

/**
 * Callback of the office viewer, told apart by kind. Kind 0 is the document's touch listener and
 * leaves every touch to the document view. After the back interstitial, kind 1 (opened from a
 * file handler, so no app screen lies below) opens MainActivity and closes the viewer; kind 2
 * closes the viewer.
 */
public final class AppActionCallback implements TouchEventListener, AdCompletionListener {
    public final AppActivity activity;
    public final int kind;

    /**
     * The kind fixes the role for the whole lifetime of the callback.
     */
    public AppActionCallback(AppActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onTouchEvent(View view, MotionEvent event) {
        return false;
    }

    @Override
    public final void onStart() {
        // Every kind other than 1 only finishes. startActivity comes before finish, so
        // MainActivity is launched before the viewer closes.
        if (kind == 1) {
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
        activity.finish();
    }
}
