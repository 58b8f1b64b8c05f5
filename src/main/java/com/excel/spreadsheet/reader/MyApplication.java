/*
 * Sets up process-wide services when the application starts and keeps static handles to the
 * application, its context and its analytics instance for other code to reach. onCreate stores
 * those handles first. It then starts attribution and analytics, creates two notification channels
 * and registers an ad helper and this class for lifecycle callbacks. Last, it starts a config
 * fetch and loads key/value defaults from an XML resource into the config manager's defaults
 * cache. As an activity callback, the class reapplies the saved language to each new activity and
 * counts resumed activities, while trackAdRevenue accumulates small revenue amounts in preferences
 * and logs them once they reach a threshold.
 */
package com.excel.spreadsheet.reader;

import B4.SuccessHandler;

import R4.FetchCallable;

import U4.ConfigManager;
import U4.FetchSettings;

import V4.ConfigConstants;
import V4.ConfigSnapshot;
import V4.ConfigSnapshotBuilder;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.excel.spreadsheet.reader.ads.OpenAdsHelper;
import com.excel.spreadsheet.reader.apis.OpenAIServer;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import l4.DirectExecutor;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import analytics.Analytics;

import common.LanguageList;

import kotlin.jvm.internal.Intrinsics;

public final class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Default shared preferences, reassigned on every trackAdRevenue call, where they hold the
     * running revenue total under "TroasCache".
     */
    public static SharedPreferences sharedPrefs;
    /**
     * Number of activities currently resumed: raised in onActivityResumed and lowered in
     * onActivityPaused, so it returns to its earlier value once a resumed activity pauses.
     */
    public static int activeActivityCount;
    /**
     * instance and appInstance are both set to the same object in onCreate and stay null until
     * then.
     */
    public static MyApplication appInstance;
    public static MyApplication instance;
    public static boolean isInitialized;
    /**
     * Assigned in onCreate; trackAdRevenue needs it set before any accumulated revenue reaches the
     * logging threshold.
     */
    public static FirebaseAnalytics mFirebaseAnalytics;
    public static Context appContext;

    /**
     * Returns the object stored by onCreate, or null if called before the application has been
     * created.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Returns the same object as getInstance, since onCreate assigns both fields together.
     */
    public static MyApplication getAppInstance() {
        return appInstance;
    }

    /**
     * Screen views go through the same Analytics.logEvent call as ordinary events; only the name
     * tells them apart.
     */
    public static void trackScreenView(String name) {
        Analytics.logEvent(name);
    }

    public final void logEvent(String name) {
        Analytics.logEvent(name);
    }

    /**
     * Adds one ad revenue amount to a running total kept in default preferences and logs that
     * total as a "Daily_Ads_Revenue" event once it reaches 0.01. Exceptions raised inside the body
     * are printed rather than passed to the caller; only a null currency fails before the try.
     */
    public static final void trackAdRevenue(double revenue, String currency) {
        Intrinsics.checkNotNullParameter(currency, "currency");
        try {
            android.content.Context context = Analytics.getContext();
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            Intrinsics.checkNotNullParameter(defaultSharedPreferences, "<set-?>");
            sharedPrefs = defaultSharedPreferences;

            SharedPreferences.Editor editor = defaultSharedPreferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");

            // Revenue is divided by one million, so an input of 5000 counts as 0.005.
            double v1 = revenue / 1000000;

            SharedPreferences sharedPreferences = sharedPrefs;
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                throw null;
            }
            float v4 = sharedPreferences.getFloat("TroasCache", 0.0f);
            // The sum is kept as a float, matching the float stored in preferences, so the logged
            // value carries float precision.
            float v6 = (float) (v4 + v1);
            double v5 = v6;
            // Example: 5000 gives 0.005, under the threshold, so 0.005 is saved; a later 6000 adds
            // 0.006 for 0.011, which is logged, and the cache is reset to 0.
            if (v5 >= 0.01d) {
                try {
                    Bundle bundle = new Bundle();
                    bundle.putDouble("value", v5);
                    bundle.putString("currency", currency);
                    com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics2 = mFirebaseAnalytics;
                    if (mFirebaseAnalytics2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mFirebaseAnalytics");
                        throw null;
                    }
                    mFirebaseAnalytics2.logEvent("Daily_Ads_Revenue", bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The cache is cleared after the logging attempt whether or not the event was
                // sent.
                v6 = 0.0f;
            }
            // Writes back either the running total below the threshold or zero; apply saves
            // asynchronously.
            editor.putFloat("TroasCache", v6);
            editor.apply();
        } catch (Exception e5) {
            e5.printStackTrace();
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        ArrayList arrayList = LanguageList.languages;
        String language = String.valueOf(Analytics.getContext().getSharedPreferences("language_pref", 0).getString("language", "en"));
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(new Locale("en"));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
        // Pause and resume are forwarded to Adjust alongside the counter update.
        Adjust.onPause();
        activeActivityCount--;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
        Adjust.onResume();
        activeActivityCount++;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "p0");
        Intrinsics.checkNotNullParameter(bundle, "p1");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onAppBackgrounded() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onAppForegrounded() {

    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // Static handles are stored first so they are in place before any later step runs.
        instance = this;
        appInstance = this;
        appContext = this;
        // Adjust is started in production environment mode with this application as its context.
        AdjustConfig config = new AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", "production");
        Adjust.onCreate(config);
        FirebaseAnalytics mFirebaseAnalytics2 = FirebaseAnalytics.getInstance(this);
        Intrinsics.checkNotNullParameter(mFirebaseAnalytics2, "<set-?>");
        // Stored before the lifecycle callbacks are registered, so activities never see this field
        // unset.
        mFirebaseAnalytics = mFirebaseAnalytics2;
        final OpenAIServer openAIServer = OpenAIServer.INSTANCE;
        openAIServer.init(this);
        // A VM policy built with no detections turns off VM checks, replacing any policy set
        // earlier.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        // Two channels are made, one with high and one with low importance; the system keeps one
        // channel per id, so recreating them on each launch does not duplicate them.
        NotificationChannel notificationChannel = new NotificationChannel("EZ_EXCEL_EDITOR_0", "EZ_WORD_EDITOR_0", NotificationManager.IMPORTANCE_HIGH);
        NotificationChannel notificationChannel2 = new NotificationChannel("EZ_EXCEL_EDITOR", "EZ_WORD_EDITOR", NotificationManager.IMPORTANCE_LOW);

        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        // If the manager is unavailable, no channels are created and startup continues.
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(notificationChannel);
            notificationManager.createNotificationChannel(notificationChannel2);
        }

        // The same helper object receives both per-activity callbacks and process-wide start and
        // stop events.
        OpenAdsHelper OpenAdsHelper = new OpenAdsHelper();
        registerActivityLifecycleCallbacks(OpenAdsHelper);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(OpenAdsHelper);
        registerActivityLifecycleCallbacks(this);

        final ConfigManager configManager = ConfigManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(configManager, "getInstance(...)");

        FetchSettings settingsBuilder = new FetchSettings();
        int[] iArr = ConfigConstants.values;
        // The minimum fetch interval is 3600 seconds (one hour). The value is copied into a second
        // settings object, and that copy is the one passed to the fetch.
        settingsBuilder.minimumFetchIntervalSeconds = 3600L;
        final FetchSettings build = new FetchSettings();
        build.minimumFetchIntervalSeconds = settingsBuilder.minimumFetchIntervalSeconds;
        // Tasks.call runs the callable on the manager's executor, so onCreate does not wait for
        // it; the returned task is not kept.
        Tasks.call(configManager.executor, new FetchCallable(1, configManager, build));
        Context context = configManager.context;
        HashMap map = new HashMap();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                int i = 2132082694;
                XmlPullParser xml = resources.getXml(i);
                int eventType = xml.getEventType();
                // Collects <entry> elements holding a <key> and a <value> into the defaults map.
                String name = null;
                String key = null;
                String strNextText = null;
                // Event codes are the XmlPullParser constants: 1 END_DOCUMENT, 2 START_TAG, 3
                // END_TAG, 4 TEXT.
                for (; eventType != 1; eventType = xml.next()) {
                    if (eventType != 2) {
                        if (eventType == 3) {
                            if (xml.getName().equals("entry")) {
                                // Example: <entry><key>a</key><value>b</value></entry> maps a to
                                // b. An entry lacking either part is logged and dropped, and a
                                // repeated key keeps its last value.
                                if (key != null && strNextText != null) {
                                    map.put(key, strNextText);
                                } else {
                                    Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                                }

                                // Key and value are cleared at each closing entry so one entry's
                                // parts never carry into the next.
                                key = null;
                                strNextText = null;
                            }
                            // Clearing the tag name at every end tag keeps text after </key>, such
                            // as whitespace, from being read as key text.
                            name = null;
                        } else if (eventType == 4 && name != null) {
                            switch (name) {
                                case "key":
                                    key = xml.getText();
                                    break;
                                case "value":
                                    strNextText = xml.getText();
                                    break;
                                default:
                                    Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                                    break;
                            }
                        }
                    } else {
                        name = xml.getName();
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // A parse error stops reading, but entries already collected stay in the map and are
            // still stored below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }

        ConfigSnapshot configSnapshot;
        try {
            ConfigSnapshotBuilder snapshotBuilder = ConfigSnapshot.newBuilder();
            // The map becomes the snapshot's JSON body; if building fails, no defaults are stored
            // and onCreate ends here.
            snapshotBuilder.configsJson = new JSONObject(map);
            configSnapshot = snapshotBuilder.build();
        } catch (JSONException e4) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e4);
            Tasks.forResult(null);
            return;
        }
        // The snapshot is written to the manager's defaults cache, with a follow-up task chained
        // on the direct executor.
        configManager.defaultsCache.put(configSnapshot).onSuccessTask(DirectExecutor.INSTANCE, new SuccessHandler(15));
    }
}
