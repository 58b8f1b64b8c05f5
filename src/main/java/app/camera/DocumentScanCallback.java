/*
 * Acts for MainActivity in two roles: as an AdCompletionListener its onStart logs a scan event and
 * opens CameraActivity, and as a YoYo end callback its call swaps the search UI back for the
 * toolbar, reloads the current FileListFragment and hides that fragment's empty and info panels.
 */
package app.camera;

import android.animation.Animator;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.daimajia.androidanimations.library.YoYo;
import com.excel.spreadsheet.reader.activities.CameraActivity;
import com.excel.spreadsheet.reader.activities.MainActivity;

import analytics.Analytics;
import fragments.FileListFragment;
import app.ads.AdCompletionListener;

/* Opens the camera when the callback fires, and hides the search bar once its
 * closing animation ends. */
public final class DocumentScanCallback implements AdCompletionListener, YoYo.AnimatorCallback {
    public final MainActivity activity;

    public DocumentScanCallback(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        Analytics.logEvent("btn_scan_document");
        MainActivity activity = this.activity;
        activity.startActivity(new Intent(activity, CameraActivity.class));
    }

    @Override
    public final void call(Animator animator) {
        MainActivity activity = this.activity;
        // 8 is View.GONE and 0 is View.VISIBLE.
        activity.getBinding().layoutSearch.setVisibility(8);
        activity.getBinding().searchOverlay.setVisibility(8);
        activity.getBinding().layoutToolbar
            .setVisibility(0);

        FileListFragment currentFragment = activity.getCurrentFragment();
        if (currentFragment != null) {
            currentFragment.reload(null);
        }

        // The fragment is fetched and null-checked again after the reload; with no current
        // fragment, neither the reload nor the panel hiding runs.
        FileListFragment fragment = activity.getCurrentFragment();
        if (fragment != null) {
            fragment.getBinding().emptyLayout.setVisibility(8);
            fragment.getBinding().infoLayout.setVisibility(8);
        }
    }
}
