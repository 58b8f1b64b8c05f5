/*
 * Drives the app's start-up screens under Robolectric. It covers channel, config-default and
 * locale setup at process start, splash routing offline and online, a paused splash, app-open ads
 * on process start and foreground, the language list, the intro pager, and the storage permission
 * screen. next() advances the main looper 7 s so the splash timers fire, then returns the next
 * started activity. online() gives the active network a Wi-Fi transport. Tests choose branches by
 * committing values to SharedPreferences files (OPEN_APP, language_pref, pref_app, Excel Reader)
 * and by setting static PermissionHelper fields, which they restore afterwards.
 */
package com.excel.spreadsheet.reader.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.excel.spreadsheet.reader.activities.LanguageActivity;
import com.excel.spreadsheet.reader.activities.MainActivity;
import com.excel.spreadsheet.reader.activities.PermissionActivity;
import com.excel.spreadsheet.reader.activities.opening.IntroActivity;
import com.excel.spreadsheet.reader.activities.opening.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import com.excel.spreadsheet.reader.observers.HandleNewFileService;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

import U4.ConfigManager;
import app.ads.PermissionHelper;
import app.binding.IntroBinding;
import app.startup.IntroPageFragment;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * getNextStartedActivity returns null if nothing has started within those 7 s of looper time,
     * and callers that read its component then fail.
     */
    private Intent next() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Adding a Wi-Fi transport to the active network's capabilities makes connectivity checks
     * report that the device is online.
     */
    private void online() {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    @Test
    public void processStartSetsChannelsConfigDefaultsAndLocale() throws Exception {
        // The channels already exist because Robolectric creates the application before the test
        // runs. EZ_EXCEL_EDITOR_0 is high importance, for heads-up, and EZ_EXCEL_EDITOR is low.
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        assertEquals(NotificationManager.IMPORTANCE_HIGH, nm.getNotificationChannel("EZ_EXCEL_EDITOR_0").getImportance());
        assertEquals(NotificationManager.IMPORTANCE_LOW, nm.getNotificationChannel("EZ_EXCEL_EDITOR").getImportance());
        assertEquals("yes", ConfigManager.getInstance().defaultsCache.getBlocking().configs.getString("banner"));
        // commit writes synchronously, so the activity built on the next line already reads de as
        // its locale.
        app.getSharedPreferences("language_pref", 0).edit().putString("language", "de").commit();
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        assertEquals("de", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void splashOfflineOpensLanguageFirstThenMain() {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // With every network cleared, the splash takes its offline path. A first launch, with
        // first_open unset, goes to LanguageActivity. Once first_open is false, the splash goes to
        // MainActivity.
        shadowOf(cm).clearAllNetworks();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(LanguageActivity.class.getName(), next().getComponent().getClassName());
        app.getSharedPreferences("OPEN_APP", 0).edit().putBoolean("first_open", false).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void splashOnlineFetchesConfigChecksConsentAndGatesAds() throws Exception {
        online();
        // The stored fetch metadata is cleared and the server queues banner=no. After the splash,
        // pref_app holds no, so the fetched value has been copied into preferences.
        ConfigManager.getInstance().fetchHandler.frcMetadata.prefs.edit().clear().commit();
        ConfigManager.getInstance().fetchHandler.serverValues.put("banner", "no");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(LanguageActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("no", app.getSharedPreferences("pref_app", 0).getString("banner", null));
        // Once the Premium flag is set, nothing starts within the first 900 ms, but an activity
        // still starts by the 7 s mark.
        app.getSharedPreferences("Excel Reader", 0).edit().putBoolean("Premium", true).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNotNull(next());
    }

    @Test
    public void pausedSplashWaitsForResumeBeforeMovingOn() {
        online();
        // With isLoading set, a splash that is paused after start launches nothing for 2 s and
        // moves on only after resume. The finally block clears the static so later tests are not
        // affected.
        PermissionHelper.isLoading = true;
        try {
            ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create().start();
            controller.pause();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertNull(shadowOf(app).getNextStartedActivity());
            controller.resume();
            assertNotNull(next());
        } finally {
            PermissionHelper.isLoading = false;
        }
    }

    /** A loaded app-open ad (the ads SDK stand-in never fills one by itself). */
    static final class ReadyOpenAd extends AppOpenAd {
        /**
         * Kept so the test can fire the dismissal itself, the way the SDK would after a show.
         */
        FullScreenContentCallback callback;
        /**
         * Counts show calls. Each foreground where the app-open step runs adds one.
         */
        int shown;
        public void setFullScreenContentCallback(FullScreenContentCallback c) { callback = c; }
        /**
         * Paid events are ignored because the test never fires them.
         */
        public void setOnPaidEventListener(OnPaidEventListener l) { }
        public void show(android.app.Activity activity) { shown++; }
    }

    /** The process lifecycle (the manifest's provider, created as a device does) runs the app-open step on start and foreground. */
    @Test
    public void appOpenAdOnStartAndForegroundButNotAfterAnExternalAction() throws Exception {
        // Clears any ad left in the static by an earlier test, so the first start finds none
        // ready.
        PermissionHelper.loadedAd = null;
        // One process, one application: the earlier tests' applications left their helpers on the static process lifecycle.
        androidx.lifecycle.LifecycleRegistry registry = (androidx.lifecycle.LifecycleRegistry) androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle();
        // Reads the registry's private observer map by reflection. Keys are copied into a list
        // before removal so the map is not changed while being iterated, and every observer except
        // the most recently added is removed.
        java.lang.reflect.Field field = androidx.lifecycle.LifecycleRegistry.class.getDeclaredField("mObserverMap");
        field.setAccessible(true);
        androidx.arch.core.internal.SafeIterableMap<androidx.lifecycle.LifecycleObserver, ?> observers = (androidx.arch.core.internal.SafeIterableMap) field.get(registry);
        java.util.List<androidx.lifecycle.LifecycleObserver> stale = new java.util.ArrayList<>();
        observers.forEach(entry -> stale.add(entry.getKey()));
        stale.remove(observers.newest().getKey());
        stale.forEach(registry::removeObserver);
        // Gives MainActivity an external storage directory to work with.
        ShadowEnvironment.addExternalDir("storage");
        // Finds the provider registered under the package name plus .lifecycle-process and creates
        // it by class name, so ProcessLifecycleOwner follows this test's activity.
        android.content.pm.ProviderInfo provider = app.getPackageManager().resolveContentProvider(app.getPackageName() + ".lifecycle-process", 0);
        Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class), provider.authority);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // None ready: the flow goes on at once (the new-file watcher starts).
        assertEquals(HandleNewFileService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The ad is installed together with a loadTime of now, just before the process goes to the
        // background.
        ReadyOpenAd ad = new ReadyOpenAd();
        PermissionHelper.loadedAd = ad;
        PermissionHelper.loadTime = System.currentTimeMillis();
        // Stopping, waiting 1 s, then starting again takes the process to the background and back,
        // which shows the ad once.
        main.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.start().resume();
        assertEquals(1, ad.shown);
        // Dismissing through the stored callback ends the show, and the ad is then installed again
        // for the second round.
        ad.callback.onAdDismissedFullScreenContent();
        PermissionHelper.loadedAd = ad;
        PermissionHelper.loadTime = System.currentTimeMillis();
        // Clicking the drawer's first view counts as leaving for an external action, so the next
        // return to the foreground shows nothing and shown stays at 1.
        main.get().getBinding().drawer.firstView.performClick();
        main.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.start().resume();
        assertEquals(1, ad.shown);
        PermissionHelper.loadedAd = null;
    }

    @Test
    public void languageListPreselectsSavedAndConfirmSavesPick() {
        app.getSharedPreferences("language_pref", 0).edit().putString("language", "fr").commit();
        ActivityController<LanguageActivity> controller = Robolectric.buildActivity(LanguageActivity.class).setup();
        LanguageActivity activity = controller.get();
        RecyclerView list = (RecyclerView) activity.getBinding().recyclerView;
        // Measuring and laying out by hand creates the view holders that the lookups at positions
        // 1 and 2 need.
        list.measure(1000, 4000);
        list.layout(0, 0, 1000, 4000);
        // The list holds 10 languages. The saved fr is checked at position 2, and tapping position
        // 1 and confirming stores de.
        assertEquals(10, list.getAdapter().getItemCount());
        // The back button is hidden here because first_open is unset, which the code treats as a
        // first launch.
        assertEquals(View.GONE, ((View) activity.getBinding().backButton).getVisibility());
        assertTrue(((android.widget.RadioButton) list.findViewHolderForAdapterPosition(2).itemView.findViewById(com.excel.spreadsheet.reader.R.id.radio)).isChecked());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ((View) activity.getBinding().confirmButton).performClick();
        assertEquals("de", app.getSharedPreferences("language_pref", 0).getString("language", null));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void languageFromMenuClearsTask() {
        // Setting first_open to false makes this an opening from the menu. Confirming without a
        // pick keeps en and starts MainActivity. The mask keeps only the NEW_TASK and CLEAR_TASK
        // bits, so any other flags on the intent do not affect the check.
        app.getSharedPreferences("OPEN_APP", 0).edit().putBoolean("first_open", false).commit();
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        ((View) activity.getBinding().confirmButton).performClick();
        int flags = shadowOf(activity).getNextStartedActivity().getFlags();
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, flags & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertEquals("en", app.getSharedPreferences("language_pref", 0).getString("language", null));
    }

    @Test
    public void introPagesGoForwardAndBackAndLastOpensMain() {
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.getBinding().viewPager;
        // There are four pages. Next on page 0 moves to 1, back returns to 0, and next on the last
        // page opens MainActivity and finishes the intro.
        assertEquals(4, pager.getAdapter().getCount());
        page(activity, 0).nextButton.performClick();
        assertEquals(1, pager.getCurrentItem());
        activity.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        pager.setCurrentItem(3);
        // Idling lets the pager create the fragment for page 3 before page() looks it up.
        shadowOf(Looper.getMainLooper()).idle();
        page(activity, 3).nextButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void introPagesRebuiltOnRotationStillGoForward() {
        // recreate destroys and rebuilds the activity, so the restored page fragments must still
        // drive the new pager.
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().recreate().get();
        page(activity, 0).nextButton.performClick();
        assertEquals(1, ((ViewPager) activity.getBinding().viewPager).getCurrentItem());
    }

    /**
     * Matches each fragment's intro_title argument against a fixed id plus position, which relies
     * on the page titles having consecutive ids in page order. Throws AssertionError if no page
     * matches.
     */
    private static IntroBinding page(IntroActivity activity, int position) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            IntroPageFragment page = (IntroPageFragment) f;
            if (page.getArguments().getInt("intro_title") == 2131886753 + position) {
                return (IntroBinding) page.binding;
            }
        }
        throw new AssertionError("no page " + position);
    }

    @Test
    public void permissionAllowOpensSettingsAndGrantOpensMain() {
        // MODE_ERRORED leaves all-files access denied at first, so the action button opens the
        // app's all-files access settings screen.
        ShadowEnvironment.addExternalDir("storage");
        AppOpsManager ops = app.getSystemService(AppOpsManager.class);
        int uid = app.getApplicationInfo().uid;
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.getPackageName(), AppOpsManager.MODE_ERRORED);
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        ((View) activity.binding.actionView).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        // Returning from settings while access is still denied starts nothing. After MODE_ALLOWED,
        // the same result opens MainActivity.
        shadowOf(activity).receiveResult(settings, 0, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(activity).receiveResult(settings, 0, null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        // The result arrays are empty, yet the outcome changes with what was granted, so the
        // activity checks the grants itself. With only READ granted it starts nothing, and once
        // WRITE is also granted it starts an activity and finishes.
        activity.onRequestPermissionsResult(221, new String[0], new int[0]);
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        activity.onRequestPermissionsResult(221, new String[0], new int[0]);
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
