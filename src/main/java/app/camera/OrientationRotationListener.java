/*
 * Counter-rotates the shutter icon and the front-page label as the device turns, using the sensor
 * angle from OrientationEventListener. Each angle is bucketed into a quarter turn. Only a change
 * of quarter turn starts an animation from the old icon angle to the new one, and the latest
 * quarter turn is kept in lastRotation. On tab 2 with cropGuideEnabled, the direction of that
 * animation also decides whether the crop image view or the guide view is shown.
 */
package app.camera;

import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.excel.spreadsheet.reader.activities.CameraActivity;
import com.excel.spreadsheet.reader.widgets.CropImageView;

import app.binding.DrawerViewBinding;
import kotlin.jvm.internal.Intrinsics;

public final class OrientationRotationListener extends OrientationEventListener {
    /**
     * The last quarter turn, from 0 to 3; it starts at 0, the upright position.
     */
    public int lastRotation;
    public final CameraActivity activity;

    public OrientationRotationListener(CameraActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onOrientationChanged(int degrees) {
        // Negative angles arrive when no orientation is known, for example when the device lies
        // flat, and they are ignored.
        if (degrees >= 0) {
            // Quarter turn of the device: 0 upright, then 1, 2 and 3 clockwise.
            int orientation;
            // Buckets: 0–45 and 316–359 give 0, 46–135 give 1, 136–225 give 2, and 226–315 give 3;
            // e.g. 100 degrees gives 1.
            if (degrees > 45) {
                if (degrees <= 135) {
                    orientation = 1;
                } else if (degrees <= 225) {
                    orientation = 2;
                } else if (degrees <= 315) {
                    orientation = 3;
                } else {
                    orientation = 0;
                }
            } else {
                orientation = 0;
            }

            int previous = this.lastRotation;
            if (orientation != previous) {
                // Icon angles are 270 for quarter turn 1, 180 for 2, 90 for 3 and 0 or 360 for
                // upright. Choosing between 0 and 360 keeps each single step on the short
                // 90-degree arc.
                int toRotation = 360;
                int fromRotation;
                // Upright starts from 360 only when turning to 1, so 0→1 animates 360→270 instead
                // of 0→270.
                if (previous == 0) {
                    if (orientation == 1) {
                        fromRotation = 360;
                    } else {
                        fromRotation = 0;
                    }
                } else if (previous != 2) {
                    if (previous != 3) {
                        fromRotation = 270;
                    } else {
                        fromRotation = 90;
                    }
                } else {
                    fromRotation = 180;
                }

                if (orientation != 0) {
                    if (orientation == 2) {
                        toRotation = 180;
                    } else if (orientation != 3) {
                        toRotation = 270;
                    } else {
                        toRotation = 90;
                    }
                } else if (previous == 3) {
                    toRotation = 0;
                }

                CameraActivity activity = this.activity;
                DrawerViewBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                View takePhotoView = binding.cameraTakePhotoImageView;
                Intrinsics.checkNotNullExpressionValue(takePhotoView, "cameraTakePhotoImageView");
                float from = fromRotation;
                // setRotation snaps to the start angle first, so each animation begins from the
                // mapped value rather than wherever a previous animation stopped.
                takePhotoView.setRotation(from);
                ViewPropertyAnimator animator = takePhotoView.animate();
                float to = toRotation;
                animator.rotation(to).start();
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                View frontPageView = binding.tvFrontPage;
                Intrinsics.checkNotNullExpressionValue(frontPageView, "tvFrontPage");
                frontPageView.setRotation(from);
                frontPageView.animate().rotation(to).start();
                // An increasing angle, e.g. 1→0 as 270→360 or 0→3 as 0→90, hides the crop image
                // view. A decreasing one, e.g. 0→1 as 360→270, shows it and hides the guide view.
                // Outside tab 2, or with cropGuideEnabled false, neither view is touched.
                if (fromRotation < toRotation) {
                    if (activity.currentTab == 2 && activity.cropGuideEnabled) {
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        ((CropImageView) binding.cropImageView).setVisibility(8);
                    }
                } else if (activity.currentTab == 2 && activity.cropGuideEnabled) {
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ((CropImageView) binding.cropImageView).setVisibility(0);
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    binding.guideView.setVisibility(8);
                }

                // lastRotation is stored only after a change, so further angles within the same
                // bucket do no work.
                this.lastRotation = orientation;
            }

        }
    }
}
