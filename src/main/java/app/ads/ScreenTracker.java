/*
 * Manages an activity's bottom banner ad. loadBanner checks the shared_xls preferences to decide
 * whether ads are shown, then builds an adaptive AdView, loads it into the banner layout and
 * attaches an AdBannerListener. setAdVisibility sizes the tv placeholder to the banner height and
 * shows or hides it along with the cardview. loadBanner calls it with false at once, and the
 * listener calls it again when the ad loads, fails or is clicked. Both methods catch any exception
 * and print it instead of throwing.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.excel.spreadsheet.reader.MyApplication;
import com.excel.spreadsheet.reader.R;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public abstract class ScreenTracker {

    /**
     * Reads the Premium and RemoveAd flags from the shared_xls preferences into locals, each
     * defaulting to false.
     */
    public static void readAdFlags() {

        Context context = MyApplication.appInstance;
        SharedPreferences sharedPref2 = context.getSharedPreferences(context.getString(R.string.shared_xls), 0);
        SharedPreferences.Editor edit2 = sharedPref2.edit();
        boolean isPremimum = sharedPref2.getBoolean("Premium", false);

        Context context1 = MyApplication.appInstance;
        SharedPreferences sharedPref = context1.getSharedPreferences(context1.getString(R.string.shared_xls), 0);
        SharedPreferences.Editor edit = sharedPref.edit();
        boolean isRemovedAds = sharedPref.getBoolean("RemoveAd", false);
    }

    /**
     * Sets tv's minimum height to the adaptive banner height for the current screen width in dp.
     * Passing true then hides tv and cardview, and false shows both. A missing view throws inside
     * the try and is only printed.
     */
    public static void setAdVisibility(boolean isAdVisible, Activity activity) {
        try {
            TextView textView = activity.findViewById(R.id.tv);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Width in dp is pixels divided by density: 1080 px at density 2.625 gives 411 dp
            // after truncation.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (displayMetrics.widthPixels / displayMetrics.density));
            textView.setMinimumHeight(adSize.getHeightInPixels(activity));
            if (isAdVisible) {
                textView.setVisibility(8);
                activity.findViewById(R.id.cardview).setVisibility(8);
            } else {
                textView.setVisibility(0);
                activity.findViewById(R.id.cardview).setVisibility(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void loadBanner(Activity activity) {
        try {
            ViewGroup viewGroup = activity.findViewById(R.id.adContainer);
            Context context = MyApplication.appInstance;
            SharedPreferences sharedPref2 = context.getSharedPreferences(context.getString(R.string.shared_xls), 0);
            SharedPreferences.Editor edit2 = sharedPref2.edit();
            boolean isPremimum = sharedPref2.getBoolean("Premium", false);
            Context context1 = MyApplication.appInstance;
            SharedPreferences sharedPref = context1.getSharedPreferences(context1.getString(R.string.shared_xls), 0);
            SharedPreferences.Editor edit = sharedPref.edit();
            boolean isRemovedAds = sharedPref.getBoolean("RemoveAd", false);
            // Premium or RemoveAd hides the whole adContainer and skips loading. Premium is
            // checked first.
            if (isPremimum) {
                if (viewGroup != null) {
                    viewGroup.setVisibility(8);
                }
            } else if (isRemovedAds) {
                if (viewGroup != null) {
                    viewGroup.setVisibility(8);
                }
            } else {
                LinearLayout linearLayout = activity.findViewById(R.id.banner);
                // If there is no banner layout, nothing is loaded or shown.
                if (linearLayout == null) {
                    return;
                }
                AdView adView = new AdView(activity);
                Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                defaultDisplay.getMetrics(displayMetrics);
                AdSize adSize1 = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (displayMetrics.widthPixels / displayMetrics.density));
                adView.setAdSize(adSize1);
                Bundle extras = new Bundle();
                extras.putString("collapsible", "bottom");
                AdRequest adRequest = null;
                // The pref_app banner setting defaults to yes, which requests a collapsible banner
                // anchored at the bottom through the AdMob network extras. Any other value
                // requests a plain banner with a different ad unit.
                String value = activity.getSharedPreferences("pref_app", 0).getString("banner", "yes");
                if (value.equals("yes")) {
                    adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                    adView.setAdUnitId("YOUR_COLLAPSIBLE_BANNER_AD_UNIT_ID");
                } else {
                    adRequest = new AdRequest.Builder().build();
                    adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
                }
                // Clearing the layout first keeps repeated calls from stacking several AdViews.
                linearLayout.removeAllViews();
                linearLayout.addView(adView);
                adView.loadAd(adRequest);
                adView.setAdListener(new AdBannerListener(adView, linearLayout, activity));
                // The placeholder is shown while the request is pending. AdBannerListener later
                // hides it or keeps it visible.
                setAdVisibility(false, activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
