/*
 * Keeps one shared interstitial ad in static fields, loads it on demand and shows it unless the
 * user has Premium or RemoveAd set. InterstitialLoadCallback fills loadedAd and loadTime and
 * clears isLoading. In mode 0, FullScreenCallback sets isShowing, resets showCount and starts the
 * next load after the ad closes.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.excel.spreadsheet.reader.MyApplication;
import com.excel.spreadsheet.reader.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Date;

public abstract class InterstitialAdManager {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final FlagResetRunnable resetTask = new FlagResetRunnable(0);
    /**
     * Starts at 1 so the first showInterstitial call can show an ad; FullScreenCallback sets it to
     * 0 after each close.
     */
    public static int showCount = 1;
    public static InterstitialAd loadedAd;
    public static boolean isLoading;
    public static long loadTime;
    public static boolean isShowing;

    public static void loadInterstitial(Context context) {
        // 14,400,000 ms is 4 hours, so an ad loaded 3 hours ago is kept while one loaded 5 hours
        // ago is discarded and reloaded.
        boolean stillFresh = new Date().getTime() - loadTime <= 14400000L;
        if (isLoading || isShowing || (loadedAd != null && stillFresh)) {
            return;
        }
        loadedAd = null;
        // isLoading stays true until InterstitialLoadCallback reports success or failure, so calls
        // made in the meantime start no second request.
        isLoading = true;
        InterstitialAd.load(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new InterstitialLoadCallback());
    }

    public static void showInterstitial(Activity activity, AdCompletionListener listener) {
        boolean isValid;
        try {
            Context appContext = MyApplication.appInstance;
            SharedPreferences prefs = appContext.getSharedPreferences(appContext.getString(R.string.app_name), 0);
            prefs.edit();
            boolean premium = prefs.getBoolean("Premium", false);
            Context appContext1 = MyApplication.appInstance;
            SharedPreferences prefs1 = appContext1.getSharedPreferences(appContext1.getString(R.string.app_name), 0);
            prefs1.edit();
            boolean removeAd = prefs1.getBoolean("RemoveAd", false);
            if (premium) {
                listener.onStart();
                return;
            }
            if (removeAd) {
                listener.onStart();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // All of these must hold: not loading, not showing, showCount nonzero, an ad present, and
        // that ad loaded under 4 hours ago.
        if (!isLoading && !isShowing && showCount != 0 && loadedAd != null) {
            boolean stillFresh = new Date().getTime() - loadTime <= 14400000L;
            isValid = stillFresh;
        } else {
            isValid = false;
        }

        if (isValid) {
            try {
                loadedAd.setFullScreenContentCallback(new FullScreenCallback(listener, activity, 0));
                loadedAd.show(activity);
            } catch (Exception e) {
                e.printStackTrace();
                listener.onStart();
            }
        } else {
            listener.onStart();
        }
    }
}
