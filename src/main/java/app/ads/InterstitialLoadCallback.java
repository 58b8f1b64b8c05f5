/*
 * Receives the result of InterstitialAdManager.loadInterstitial and writes it into that manager's
 * static fields.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Date;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdCompletionListener listener = null;

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // Clearing isLoading lets the next loadInterstitial call retry.
        InterstitialAdManager.loadedAd = null;
        InterstitialAdManager.isLoading = false;
        AdCompletionListener listener = this.listener;
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    public final void onAdLoaded(Object obj) {
        // The SDK passes the ad as an Object, so it is cast back to InterstitialAd.
        InterstitialAd interstitialAd = (InterstitialAd) obj;
        super.onAdLoaded(interstitialAd);
        InterstitialAdManager.loadedAd = interstitialAd;
        // Revenue from this ad is reported through MultiModeHandler type 0.
        interstitialAd.setOnPaidEventListener(new MultiModeHandler(0));
        InterstitialAdManager.isLoading = false;
        // loadTime feeds the 4-hour freshness check in InterstitialAdManager.
        InterstitialAdManager.loadTime = new Date().getTime();
        AdCompletionListener listener = this.listener;
        if (listener != null) {
            listener.onStart();
        }
    }
}
