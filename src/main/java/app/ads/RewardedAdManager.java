/*
 * Loads a rewarded ad into the static loadedAd slot, replacing it on success and clearing it on
 * failure. The listener given to loadAd runs on either outcome, so the caller's flow goes on
 * whether or not an ad arrived.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/** Rewarded ads, with the same static state as InterstitialAdManager (nothing shows one). */
public abstract class RewardedAdManager {
    /**
     * Bound to the main looper, so tasks posted through it run on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final FlagResetRunnable resetTask = new FlagResetRunnable(1);
    public static int showCount = 1;
    public static RewardedAd loadedAd;
    public static boolean isShowing;

    /** The listener (may be null) runs when the load ends either way. */
    public static void loadAd(Activity activity, AdCompletionListener listener) {
        RewardedAd.load(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                loadedAd = ad;
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // Clearing on failure keeps an older ad from surviving a failed reload.
                loadedAd = null;
                if (listener != null) {
                    listener.onStart();
                }
            }
        });
    }
}
