package gestures;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.camera.TabSwipeListener;

/**
 * Gesture listener chosen by kind; kind 1 turns a horizontal fling on the camera preview into the
 * next tab (fling left) or the previous tab (fling right).
 */
public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final Object target;
    public final int kind;

    public SwipeGestureListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        // Returning true on down lets GestureDetector deliver the later fling.
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // The first event can be null when the down was not seen; no tab change follows.
        if (e1 == null) return false;
        float dx = e2.getX() - e1.getX();
        // Only a mostly horizontal fling of at least 100 px counts.
        if (Math.abs(dx) < 100 || Math.abs(dx) < Math.abs(e2.getY() - e1.getY())) return false;
        TabSwipeListener listener = (TabSwipeListener) target;
        // Negative dx means a fling to the left. For example, dx = -150 and dy = 40 selects the
        // next tab.
        if (dx < 0) listener.selectNextTab();
        else listener.selectPreviousTab();
        return true;
    }
}
