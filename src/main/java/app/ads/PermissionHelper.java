package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.excel.spreadsheet.reader.MyApplication;
import com.excel.spreadsheet.reader.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;
import java.util.HashSet;

/**
 * The app-open ad: one ad is loaded ahead, shown on request when ready, and the caller's listener
 * always runs once the ad step is over. Like InterstitialAdManager, all state is static.
 */
public abstract class PermissionHelper {
    /** Screens on which the foreground ad is not shown. */
    public static final HashSet<Class<?>> excludedActivities = new HashSet<>();
    public static AppOpenAd loadedAd;
    public static boolean isLoading;
    public static boolean isShowing;
    public static long loadTime;
    /** Set before the user is sent out of the app, so coming back shows no ad. */
    public static boolean externalAction;

    public static void prepareExternalAction() {
        externalAction = true;
    }

    /** False for premium or ad-free users, and once right after an external action. */
    public static boolean isAdAllowed() {
        // The flag is cleared on this first check, so only the next ad request after an external
        // action is skipped.
        if (externalAction) {
            externalAction = false;
            return false;
        }
        Context appContext = MyApplication.appInstance;
        // The preferences file is named by the app_name string. Either flag being true suppresses
        // ads.
        SharedPreferences prefs = appContext.getSharedPreferences(appContext.getString(R.string.app_name), 0);
        return !prefs.getBoolean("Premium", false) && !prefs.getBoolean("RemoveAd", false);
    }

    /** A loaded ad not older than 4 hours. */
    public static boolean isReady() {
        // 14400000 ms = 4 h, measured from the moment the load finished.
        return loadedAd != null && new Date().getTime() - loadTime <= 14400000L;
    }

    /** Loads an ad; the listener (may be null) runs when the load ends either way. */
    public static void listen(Activity activity, AdCompletionListener listener) {
        // While a load is running or a fresh ad is held, no new request is made and the listener
        // runs at once instead of waiting.
        if (isLoading || isReady()) {
            if (listener != null) {
                listener.onStart();
            }
            return;
        }
        isLoading = true;
        AppOpenAd.load(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                loadedAd = ad;
                loadTime = new Date().getTime();
                ad.setOnPaidEventListener(new MultiModeHandler(0));
                // isLoading is cleared before the listener runs, so a listener that calls listen
                // sees no load in progress.
                isLoading = false;
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                loadedAd = null;
                isLoading = false;
                if (listener != null) {
                    listener.onStart();
                }
            }
        });
    }

    /** Shows the ad when one is ready, and the listener runs after it closes; else at once. */
    public static void show(Activity activity, AdCompletionListener listener) {
        // Unlike listen, show needs a non-null listener. When no ad can show, the flow goes on at
        // once and a load starts for next time.
        if (isShowing || !isReady()) {
            listener.onStart();
            listen(activity, null);
            return;
        }
        loadedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // An ad is shown only once, so it is dropped before the listener runs.
                loadedAd = null;
                isShowing = false;
                listener.onStart();
                listen(activity, null);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // A failed show starts no new load. The next show or listen call starts it.
                loadedAd = null;
                isShowing = false;
                listener.onStart();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // isShowing becomes true only once the ad is on screen.
                isShowing = true;
            }
        });
        loadedAd.show(activity);
    }
}
