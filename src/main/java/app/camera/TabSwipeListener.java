/*
 * Turns swipes on the camera screen into tab changes. Touch events go to a GestureDetector built
 * around a SwipeGestureListener that is given this object. The two select methods step
 * CameraActivity's currentTab by one, within 0 to 3, and select the matching tab in the binding's
 * TabLayout. Both select methods do nothing while tabSwitchLocked is set.
 */
package app.camera;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.excel.spreadsheet.reader.activities.CameraActivity;
import com.google.android.material.tabs.TabLayout;

import app.binding.DrawerViewBinding;
import gestures.SwipeGestureListener;
import kotlin.jvm.internal.Intrinsics;

public final class TabSwipeListener implements View.OnTouchListener {

    /**
     * Built once for each listener, on the activity's context.
     */
    public final GestureDetector gestureDetector;
    public final CameraActivity activity;

    public TabSwipeListener(CameraActivity activity) {
        this.activity = activity;
        this.gestureDetector = new GestureDetector(activity, new SwipeGestureListener(this, 1));
    }

    public final void selectNextTab() {
        CameraActivity activity = this.activity;
        if (!activity.tabSwitchLocked) {
            activity.getClass();

            try {
                int current = activity.currentTab;
                // Stepping stops at 3: from tab 3 a further call changes nothing.
                if (current < 3) {
                    // currentTab changes before the tab is selected. If selecting throws, the
                    // exception is printed and currentTab keeps the new value.
                    int next = activity.currentTab = current + 1;
                    DrawerViewBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    TabLayout tabs = (TabLayout) binding.tabs;
                    tabs.selectTab(tabs.getTabAt(next), true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public final void selectPreviousTab() {
        CameraActivity activity = this.activity;
        if (!activity.tabSwitchLocked) {
            activity.getClass();

            try {
                int current = activity.currentTab;
                // Stepping stops at 0: from the first tab a further call changes nothing.
                if (current > 0) {
                    current--;
                    activity.currentTab = current;
                    DrawerViewBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    TabLayout tabs = (TabLayout) binding.tabs;
                    tabs.selectTab(tabs.getTabAt(current), true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(event, "event");
        // The detector's result is returned, so a touch counts as consumed only when the detector
        // reports it handled the event.
        return this.gestureDetector.onTouchEvent(event);
    }
}
