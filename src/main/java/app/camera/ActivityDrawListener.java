/*
 * Runs on every draw pass of a view tree and acts on the stored activity according to kind: kind 0
 * resizes the camera activity's centre frame to a 16:9 box inside its padding, and any kind other
 * than 0 or 1 increments the office activity's currentPage. Each branch casts target without a
 * check, so the activity passed in must be the class its kind expects.
 */
package app.camera;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import app.binding.DrawerViewBinding;
import com.excel.spreadsheet.reader.activities.CameraActivity;
import com.excel.spreadsheet.reader.activities.office.AppActivity;
import app.files.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityDrawListener implements ViewTreeObserver.OnDrawListener {
    /**
     * Selects the branch in onDraw: 0, 1 and every other value each take a different path.
     */
    public final int kind;
    public final BaseActivity target;

    public ActivityDrawListener(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.target = baseActivity;
    }

    @Override // android.view.ViewTreeObserver.OnDrawListener
    public final void onDraw() {
        BaseActivity baseActivity = this.target;
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                String str = CameraActivity.TAG;
                ((CameraActivity) baseActivity).getClass();
                return;
            } else {
                ((AppActivity) baseActivity).currentPage++;
                return;
            }
        }
        CameraActivity cameraActivity = (CameraActivity) baseActivity;
        DrawerViewBinding binding = cameraActivity.binding;
        if (binding != null) {
            FrameLayout frameLayout = (FrameLayout) binding.centerView;
            // Worked example: a 1080px-wide frame at density 3 loses 3 * 8 * 2 = 48px, so the
            // height is (1080 - 48) * 9 / 16 = 580.5, which the int cast below truncates to 580.
            float f = 2;
            // 16:9 height for the frame width minus 8dp padding on each side
            float height = ((frameLayout.getWidth() - (cameraActivity.getResources().getDisplayMetrics().density * 8.0f * f)) * 9.0f) / 16;
            frameLayout.getLayoutParams().height = (int) height;
            // Writing the params field alone does not schedule a pass, so the frame is marked
            // dirty and its parent asked for a new layout so the new height takes effect.
            frameLayout.forceLayout();
            frameLayout.getParent().requestLayout();
            return;
        }
        // Reached only when binding was never assigned; the call throws, so the method never
        // returns normally here.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
