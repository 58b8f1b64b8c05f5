/*
 * Tests the ad managers under Robolectric: the interstitial manager's load, show-if-ready and
 * cooldown flow, and the banner and native ad slots on the main and language screens.
 * InterstitialAdManager and PermissionHelper keep their state in static fields, so setUp and the
 * @After method both call resetAds, and each test begins with no loaded ad. Tests put a
 * ReadyInterstitial straight into loadedAd with a current loadTime. They then fire its saved
 * FullScreenContentCallback by hand for the shown and dismissed events. Idling the main looper
 * lets the answers to posted loads arrive.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.excel.spreadsheet.reader.MyApplication;
import com.excel.spreadsheet.reader.R;
import com.excel.spreadsheet.reader.activities.LanguageActivity;
import com.excel.spreadsheet.reader.activities.MainActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class AdsManagersTest {
    /** A loaded interstitial (the stand-in SDK never fills one by itself). */
    static final class ReadyInterstitial extends InterstitialAd {
        /**
         * Captured from setFullScreenContentCallback, so the test can fire the ad's shown and
         * dismissed events itself after a show call.
         */
        FullScreenContentCallback callback;
        /**
         * Counts show calls; the tests read it to tell a real show from a skipped one.
         */
        int shown;
        public void setFullScreenContentCallback(FullScreenContentCallback c) { callback = c; }
        /**
         * Paid events are ignored because nothing in these tests fires them.
         */
        public void setOnPaidEventListener(OnPaidEventListener l) { }
        public void show(Activity activity) { shown++; }
    }

    Application app;
    Activity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // A bare Activity is enough to host show calls; setup brings it to the resumed state.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        resetAds();
    }

    /** The managers keep static state, which outlives a test: each test starts and ends clean. */
    @After
    public void resetAds() {
        InterstitialAdManager.loadedAd = null;
        InterstitialAdManager.isLoading = InterstitialAdManager.isShowing = false;
        // showCount goes back to 1 so shows counted in one test do not carry into the next.
        InterstitialAdManager.showCount = 1;
        PermissionHelper.loadedAd = null;
        PermissionHelper.isLoading = PermissionHelper.isShowing = PermissionHelper.externalAction = false;
        // Emptied so an activity excluded in one test is not still excluded in the next.
        PermissionHelper.excludedActivities.clear();
    }

    @Test
    public void interstitialPreloadShowIfReadyThenActionAndCooldown() {
        // A one-element array lets the lambdas bump a counter of how often the after-ad action
        // ran.
        int[] runs = {0};
        InterstitialAdManager.loadInterstitial(activity);
        // Loading starts at once; the flag clears only when the load's answer is delivered on the
        // main looper.
        assertTrue(InterstitialAdManager.isLoading);
        ShadowLooper.idleMainLooper();
        assertFalse(InterstitialAdManager.isLoading);
        // Nothing is loaded, so the action runs straight away with no ad: runs goes from 0 to 1.
        InterstitialAdManager.showInterstitial(activity, () -> runs[0]++);
        assertEquals(1, runs[0]);
        ReadyInterstitial ad = new ReadyInterstitial();
        InterstitialAdManager.loadedAd = ad;
        // A current loadTime makes the injected ad look freshly loaded.
        InterstitialAdManager.loadTime = System.currentTimeMillis();
        InterstitialAdManager.showInterstitial(activity, () -> runs[0]++);
        assertEquals(1, ad.shown);
        // The action is held while the ad is up, so runs is still 1 right after show.
        assertEquals(1, runs[0]);
        ad.callback.onAdShowedFullScreenContent();
        ad.callback.onAdDismissedFullScreenContent();
        // Dismissal runs the held action, taking runs from 1 to 2.
        assertEquals(2, runs[0]);
        ShadowLooper.idleMainLooper();
        ReadyInterstitial next = new ReadyInterstitial();
        InterstitialAdManager.loadedAd = next;
        InterstitialAdManager.loadTime = System.currentTimeMillis();
        InterstitialAdManager.showInterstitial(activity, () -> runs[0]++);
        // Right after a show, the cooldown blocks the next ad even though one is loaded.
        assertEquals(0, next.shown);
        // Advancing the main looper's clock by 45 seconds lets the cooldown pass, so the same ad
        // is then shown once.
        ShadowLooper.idleMainLooper(45, TimeUnit.SECONDS);
        InterstitialAdManager.showInterstitial(activity, () -> runs[0]++);
        assertEquals(1, next.shown);
    }

    @Test
    public void mainScreenBannerCollapsibleOrPlainAndHiddenOnNoFill() {
        // all-files access granted, so the main screen stays open
        com.excel.spreadsheet.reader.main.MainScreenTest.storageAccess(AppOpsManager.MODE_ALLOWED);
        // Only create runs, so the banner is checked before any later lifecycle step.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        LinearLayout banner = main.findViewById(R.id.banner);
        // With no banner preference stored, the collapsible ad unit is used.
        assertEquals("YOUR_COLLAPSIBLE_BANNER_AD_UNIT_ID", ((AdView) banner.getChildAt(0)).getAdUnitId());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv).getVisibility());
        ShadowLooper.idleMainLooper();
        // Once the looper delivers the failed load, both the banner row and its card are hidden.
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.cardview).getVisibility());
        // commit rather than apply writes the value before the next MainActivity reads it; "no"
        // selects the plain banner unit.
        app.getSharedPreferences("pref_app", 0).edit().putString("banner", "no").commit();
        main = Robolectric.buildActivity(MainActivity.class).create().get();
        LinearLayout plain = main.findViewById(R.id.banner);
        assertEquals("YOUR_BANNER_AD_UNIT_ID", ((AdView) plain.getChildAt(0)).getAdUnitId());
    }

    @Test
    public void languageScreenNativeAdNoFillDropsItsPlaceholder() {
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).create().get();
        View shimmer = language.findViewById(R.id.language_shimmer);
        // The shimmer placeholder shows until the native ad's load answers.
        assertEquals(View.VISIBLE, shimmer.getVisibility());
        ShadowLooper.idleMainLooper();
        // On no fill the shimmer is hidden and no ad view is added to language_ad.
        assertEquals(View.GONE, shimmer.getVisibility());
        assertEquals(0, ((FrameLayout) language.findViewById(R.id.language_ad)).getChildCount());
    }
}
