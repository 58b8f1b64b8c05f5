package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.excel.spreadsheet.reader.MyApplication;
import com.excel.spreadsheet.reader.R;
import com.excel.spreadsheet.reader.ads.OpenAdsHelper;
import com.excel.spreadsheet.reader.observers.HandleNewFileService;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class AdsManagersTest {
    /** A loaded interstitial (the stand-in SDK never fills one by itself). */
    static final class ReadyInterstitial extends InterstitialAd {
        FullScreenContentCallback callback;
        int shown;
        public void setFullScreenContentCallback(FullScreenContentCallback c) { callback = c; }
        public void setOnPaidEventListener(OnPaidEventListener l) { }
        public void show(Activity activity) { shown++; }
    }

    static final class ReadyOpenAd extends AppOpenAd {
        FullScreenContentCallback callback;
        int shown;
        public void setFullScreenContentCallback(FullScreenContentCallback c) { callback = c; }
        public void setOnPaidEventListener(OnPaidEventListener l) { }
        public void show(Activity activity) { shown++; }
    }

    Application app;
    Activity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        resetAds();
    }

    /** The managers keep static state, which outlives a test: each test starts and ends clean. */
    @After
    public void resetAds() {
        InterstitialAdManager.loadedAd = null;
        InterstitialAdManager.isLoading = InterstitialAdManager.isShowing = false;
        InterstitialAdManager.showCount = 1;
        PermissionHelper.loadedAd = null;
        PermissionHelper.isLoading = PermissionHelper.isShowing = PermissionHelper.externalAction = false;
        PermissionHelper.excludedActivities.clear();
    }

    @Test
    public void interstitialPreloadShowIfReadyThenActionAndCooldown() {
        int[] runs = {0};
        InterstitialAdManager.loadInterstitial(activity);
        assertTrue(InterstitialAdManager.isLoading);
        ShadowLooper.idleMainLooper();
        assertFalse(InterstitialAdManager.isLoading);
        InterstitialAdManager.showInterstitial(activity, () -> runs[0]++);
        assertEquals(1, runs[0]);
        ReadyInterstitial ad = new ReadyInterstitial();
        InterstitialAdManager.loadedAd = ad;
        InterstitialAdManager.loadTime = System.currentTimeMillis();
        InterstitialAdManager.showInterstitial(activity, () -> runs[0]++);
        assertEquals(1, ad.shown);
        assertEquals(1, runs[0]);
        ad.callback.onAdShowedFullScreenContent();
        ad.callback.onAdDismissedFullScreenContent();
        assertEquals(2, runs[0]);
        ShadowLooper.idleMainLooper();
        ReadyInterstitial next = new ReadyInterstitial();
        InterstitialAdManager.loadedAd = next;
        InterstitialAdManager.loadTime = System.currentTimeMillis();
        InterstitialAdManager.showInterstitial(activity, () -> runs[0]++);
        assertEquals(0, next.shown);
        ShadowLooper.idleMainLooper(45, TimeUnit.SECONDS);
        InterstitialAdManager.showInterstitial(activity, () -> runs[0]++);
        assertEquals(1, next.shown);
    }

    @Test
    public void appOpenAdOnForegroundExceptExcludedOrAfterExternalAction() {
        OpenAdsHelper helper = new OpenAdsHelper();
        helper.onActivityStarted(activity);
        helper.onStart();
        // None ready: the flow goes on at once (the new-file watcher starts) and one is requested.
        assertEquals(HandleNewFileService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(PermissionHelper.isLoading);
        ShadowLooper.idleMainLooper();
        assertFalse(PermissionHelper.isLoading);
        ReadyOpenAd ad = new ReadyOpenAd();
        PermissionHelper.loadedAd = ad;
        PermissionHelper.loadTime = System.currentTimeMillis();
        PermissionHelper.prepareExternalAction();
        helper.onStart();
        PermissionHelper.excludedActivities.add(Activity.class);
        helper.onStart();
        assertEquals(0, ad.shown);
        assertNull(shadowOf(app).getNextStartedService());
        PermissionHelper.excludedActivities.clear();
        helper.onStart();
        assertEquals(1, ad.shown);
        assertNull(shadowOf(app).getNextStartedService());
        ad.callback.onAdDismissedFullScreenContent();
        assertEquals(HandleNewFileService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void bannerRequestedIntoContainerAndHiddenOnFailure() {
        LinearLayout root = new LinearLayout(activity);
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.adContainer);
        LinearLayout banner = new LinearLayout(activity);
        banner.setId(R.id.banner);
        container.addView(banner);
        TextView placeholder = new TextView(activity);
        placeholder.setId(R.id.tv);
        View card = new View(activity);
        card.setId(R.id.cardview);
        root.addView(container);
        root.addView(placeholder);
        root.addView(card);
        activity.setContentView(root);
        ScreenTracker.loadBanner(activity);
        assertEquals("YOUR_COLLAPSIBLE_BANNER_AD_UNIT_ID", ((AdView) banner.getChildAt(0)).getAdUnitId());
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(View.GONE, card.getVisibility());
        activity.getSharedPreferences("pref_app", 0).edit().putString("banner", "no").commit();
        ScreenTracker.loadBanner(activity);
        assertEquals(1, banner.getChildCount());
        assertEquals("YOUR_BANNER_AD_UNIT_ID", ((AdView) banner.getChildAt(0)).getAdUnitId());
    }

    @Test
    public void nativeAdRequestedIntoContainer() {
        FrameLayout frame = new FrameLayout(activity);
        int[] ready = {0};
        int[] failed = {0};
        AdStatusCallback callback = new AdStatusCallback() {
            public void onAdReady() { ready[0]++; }
            public void onLoadFailed() { failed[0]++; }
        };
        NativeAdHolder.load(activity, frame, callback);
        ShadowLooper.idleMainLooper();
        assertEquals(1, failed[0]);
        NativeAd ad = new NativeAd() {
            public String getHeadline() { return "Sheets Pro"; }
            public String getBody() { return null; }
            public String getCallToAction() { return "Install"; }
            public String getAdvertiser() { return null; }
            public String getStore() { return null; }
            public Double getStarRating() { return null; }
            public Image getIcon() { return null; }
            public void setOnPaidEventListener(OnPaidEventListener listener) { }
            public void destroy() { }
        };
        new NativeAdSmallInflater(activity, frame, callback).onNativeAdLoaded(ad);
        assertEquals(1, ready[0]);
        NativeAdView adView = frame.findViewById(R.id.ad_view);
        TextView headline = adView.findViewById(R.id.primary);
        assertEquals("Sheets Pro", headline.getText().toString());
        assertSame(headline, adView.getHeadlineView());
        assertEquals(View.INVISIBLE, adView.findViewById(R.id.body).getVisibility());
    }

    @Test
    public void paidEventsAddUpAndLogDailyRevenueAtOneCent() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        new MultiModeHandler(2).onPaidEvent(new AdValue(0, "USD", 4000));
        assertEquals(0.004f, prefs.getFloat("TroasCache", -1), 1e-6);
        new MultiModeHandler(0).onPaidEvent(new AdValue(0, "USD", 7000));
        assertEquals(0f, prefs.getFloat("TroasCache", -1), 1e-6);
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.contains("Daily_Ads_Revenue")));
    }
}
