/*
 * Keeps the most recent activity in one of three slots, one for MainActivity, one for the Google
 * ads SDK's AdActivity and one for any other activity, and on an ON_START lifecycle event decides
 * whether to call PermissionHelper.show. The created, started and resumed callbacks all fill the
 * slot the same way, and the destroyed callback clears a slot only while it still holds that
 * activity. onStart does nothing while an AdActivity is alive, while
 * InterstitialAdManager.isShowing is set, or when ads are not allowed. It also skips when the
 * relevant activity is a splash or file-handler activity or its class is in
 * PermissionHelper.excludedActivities. With a MainActivity alive, show gets it with
 * MultiModeHandler(5); otherwise it gets the other activity with MultiModeHandler(6).
 */
package com.excel.spreadsheet.reader.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.excel.spreadsheet.reader.activities.MainActivity;
import com.excel.spreadsheet.reader.activities.handlers.HandleFile2Activity;
import com.excel.spreadsheet.reader.activities.handlers.HandleFile3Activity;
import com.excel.spreadsheet.reader.activities.handlers.HandleFile4Activity;
import com.excel.spreadsheet.reader.activities.handlers.HandleFile5Activity;
import com.excel.spreadsheet.reader.activities.handlers.HandleFile6Activity;
import com.excel.spreadsheet.reader.activities.handlers.HandleFile7Activity;
import com.excel.spreadsheet.reader.activities.handlers.HandleFile8Activity;
import com.excel.spreadsheet.reader.activities.handlers.HandleFileActivity;
import com.excel.spreadsheet.reader.activities.opening.SplashActivity;
import com.google.android.gms.ads.AdActivity;

import app.ads.InterstitialAdManager;
import app.ads.MultiModeHandler;
import app.ads.PermissionHelper;
import app.ads.ScreenTracker;

public class OpenAdsHelper implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Latest activity that is neither MainActivity nor AdActivity; null before any such activity
     * appears and after that one is destroyed.
     */
    public Activity activity;
    public MainActivity mainActivity;
    public AdActivity adActivity;

    /**
     * Created, started and resumed share one dispatch, so whichever event arrives first fills the
     * slot, and a later activity of the same kind overwrites the earlier one.
     */
    @Override
    public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        if(activity instanceof MainActivity)
            this.mainActivity = (MainActivity) activity;
        else if(activity instanceof AdActivity)
            this.adActivity= (AdActivity) activity;
        else this.activity = activity;
    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
        if(activity instanceof MainActivity)
            this.mainActivity = (MainActivity) activity;
        else if(activity instanceof AdActivity)
            this.adActivity= (AdActivity) activity;
        else this.activity = activity;
    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
        if(activity instanceof MainActivity)
            this.mainActivity = (MainActivity) activity;
        else if(activity instanceof AdActivity)
            this.adActivity= (AdActivity) activity;
        else this.activity = activity;
    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
        // Clearing the slot on destroy lets onStart tell whether that kind of activity is still
        // alive; a slot that already holds a newer activity is kept.
        if(activity == this.mainActivity)
            this.mainActivity = null;
        else if(activity == this.adActivity)
            this.adActivity= null;
        else if(activity == this.activity) this.activity = null;
    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {

    }
        /**
         * Runs on the ON_START event of whatever lifecycle this observer is added to, which is
         * separate from the per-activity onActivityStarted callback above.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // With a MainActivity alive, every check below either returns early or leads to the single
        // show call with mode 5.
        if(mainActivity != null){
            if(adActivity != null) {
                return;
            }
            // Either the other activity's class or MainActivity's class being in the excluded set
            // suppresses the call; a null other slot skips only the first of these two checks.
            if(activity != null && PermissionHelper.excludedActivities.contains(activity.getClass())) {
                return;
            }
            if(PermissionHelper.excludedActivities.contains(mainActivity.getClass())) {
                return;
            }
            // When the other slot is null, every instanceof test passes, so only the ad-allowed
            // and interstitial flags decide. readAdFlags is called just before show on both paths.
            if(PermissionHelper.isAdAllowed() && !InterstitialAdManager.isShowing
                     && !(activity instanceof SplashActivity) && !(activity instanceof HandleFileActivity) &&
            !(activity instanceof HandleFile2Activity) && !(activity instanceof HandleFile3Activity) && !(activity instanceof HandleFile4Activity) &&
            !(activity instanceof HandleFile5Activity) && !(activity instanceof HandleFile6Activity) && !(activity instanceof HandleFile7Activity)
            && !(activity instanceof HandleFile8Activity)) {
                ScreenTracker.readAdFlags();
                PermissionHelper.show(mainActivity , new MultiModeHandler(5));
            }
        }
        else {
            // Without a MainActivity, nothing happens unless some other activity is held.
            if(activity != null) {
                    if(adActivity != null) {
                        return;
                    }
                 if(!(activity instanceof SplashActivity) && !(activity instanceof HandleFileActivity) &&
                    !(activity instanceof HandleFile2Activity) && !(activity instanceof HandleFile3Activity) &&
                    !(activity instanceof HandleFile4Activity) && !(activity instanceof HandleFile5Activity) &&
                    !(activity instanceof HandleFile6Activity) && !(activity instanceof HandleFile7Activity) &&
                    !(activity instanceof HandleFile8Activity) && PermissionHelper.isAdAllowed() && !InterstitialAdManager.isShowing
                    && !(activity instanceof SplashActivity) && !PermissionHelper.excludedActivities.contains(activity.getClass())) {
                     ScreenTracker.readAdFlags();
                     PermissionHelper.show(activity, new MultiModeHandler(6));
                }
            }
        }
    }
}
