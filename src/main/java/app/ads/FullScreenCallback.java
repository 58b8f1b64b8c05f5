/*
 * Reacts to full-screen ad events in one of three ways chosen by mode: 0 for interstitials, 1 for
 * rewarded ads and 2 for a mediation adapter. In modes 0 and 1 it updates the static state of
 * InterstitialAdManager and RewardedAdManager, preloads the next ad and then returns control
 * through the caller's AdCompletionListener.onStart. Mode 2 only forwards open and close events to
 * the MediationInterstitialListener. The two Object fields mean different things in each mode, so
 * each branch casts them back to the types its constructor stored.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public final class FullScreenCallback extends FullScreenContentCallback {
    /**
     * Holds the AdCompletionListener in modes 0 and 1, and the AbstractAdViewAdapter in mode 2.
     */
    public final Object adapter;
    /**
     * Holds the Activity in modes 0 and 1, and the MediationInterstitialListener in mode 2.
     */
    public final Object listenerTarget;
    public final int mode;

    public FullScreenCallback(AdCompletionListener listener, Activity activity, int mode) {
        this.mode = mode;
        this.adapter = listener;
        this.listenerTarget = activity;
    }

    public FullScreenCallback(AbstractAdViewAdapter adapter, MediationInterstitialListener listenerTarget) {
        this.mode = 2;
        this.adapter = adapter;
        this.listenerTarget = listenerTarget;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (mode) {
            case 0:
                super.onAdDismissedFullScreenContent();
                // Closing clears the showing flag and drops the used ad. Setting showCount to 0
                // makes showInterstitial decline to show, and resetTask is posted to run 45
                // seconds later.
                InterstitialAdManager.isShowing = false;
                InterstitialAdManager.loadedAd = null;
                InterstitialAdManager.showCount = 0;
                // Removing the task first keeps a single pending resetTask when ads close in quick
                // succession.
                InterstitialAdManager.mainHandler.removeCallbacks(InterstitialAdManager.resetTask);
                InterstitialAdManager.mainHandler.postDelayed(InterstitialAdManager.resetTask, 45000L);
                // The next interstitial is preloaded only after isShowing and loadedAd are
                // cleared, because loadInterstitial returns early while either one blocks it.
                InterstitialAdManager.loadInterstitial((Activity) this.listenerTarget);
                ((AdCompletionListener) this.adapter).onStart();
                break;
            case 1:
                super.onAdDismissedFullScreenContent();
                RewardedAdManager.isShowing = false;
                RewardedAdManager.loadedAd = null;
                RewardedAdManager.loadAd((Activity) this.listenerTarget, null);
                // Closing a rewarded ad also restarts the interstitial's 45-second wait, and the
                // rewarded ad gets its own 60-second wait.
                InterstitialAdManager.showCount = 0;
                InterstitialAdManager.mainHandler.removeCallbacks(InterstitialAdManager.resetTask);
                InterstitialAdManager.mainHandler.postDelayed(InterstitialAdManager.resetTask, 45000L);
                RewardedAdManager.showCount = 0;
                RewardedAdManager.mainHandler.removeCallbacks(RewardedAdManager.resetTask);
                RewardedAdManager.mainHandler.postDelayed(RewardedAdManager.resetTask, 60000L);
                ((AdCompletionListener) this.adapter).onStart();
                break;
            default:
                ((MediationInterstitialListener) this.listenerTarget).onAdClosed((AbstractAdViewAdapter) this.adapter);
                break;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (mode) {
            case 0:
                super.onAdFailedToShowFullScreenContent(adError);
                // Dropping the ad that failed to show lets the next loadInterstitial call fetch a
                // new one. The listener still gets onStart so the caller can move on.
                InterstitialAdManager.loadedAd = null;
                InterstitialAdManager.isShowing = false;
                Log.e("InterAds", "onAdFailed: " + adError.getMessage());
                ((AdCompletionListener) this.adapter).onStart();
                break;
            case 1:
                super.onAdFailedToShowFullScreenContent(adError);
                RewardedAdManager.loadedAd = null;
                ((AdCompletionListener) this.adapter).onStart();
                break;
            default:
                super.onAdFailedToShowFullScreenContent(adError);
                break;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (mode) {
            case 0:
                Log.e("InterAds", "onAdShowed");
                super.onAdShowedFullScreenContent();
                InterstitialAdManager.isShowing = true;
                break;
            case 1:
                super.onAdShowedFullScreenContent();
                RewardedAdManager.isShowing = true;
                break;
            default:
                ((MediationInterstitialListener) this.listenerTarget).onAdOpened((AbstractAdViewAdapter) this.adapter);
                break;
        }
    }
}
