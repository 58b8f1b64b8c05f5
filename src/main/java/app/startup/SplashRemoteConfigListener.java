/*
 * Drives the splash screen once the remote-config fetch finishes and the ad flow reports back.
 * onComplete writes a banner string to the pref_app preferences and then chains activation of the
 * fetched config on the config manager's executor. onStart schedules DelayedSplashAction step 4,
 * which opens the next screen after 300 ms. checkPrefsAndProceed either loads an interstitial with
 * a 6 s step-1 fallback or goes on after 1 s with step 2. Every delayed step works on the shared
 * SplashActivity.
 */
package app.startup;

import async.ActivateContinuation;

import V4.ConfigSnapshot;
import configcache.ConfigGetParameterHandler;

import android.os.Handler;
import android.util.Log;

import com.excel.spreadsheet.reader.activities.opening.SplashActivity;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;

import app.ads.AdCompletionListener;
import app.ads.InterstitialAdManager;
import app.ads.PermissionHelper;

import org.json.JSONException;

import binding.ActivityIntroBinding;

import U4.ConfigManager;

import kotlin.jvm.internal.Intrinsics;

public final class SplashRemoteConfigListener implements OnCompleteListener, AdCompletionListener {
    public final SplashActivity activity;

    public SplashRemoteConfigListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        SplashActivity activity = this.activity;
        // Step 4 falls into the default case of DelayedSplashAction, which opens the next screen.
        new Handler().postDelayed(new DelayedSplashAction(activity, 4), 300L);
    }

    @Override
    public void onComplete(Task task) {
        SplashActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(task, "task");
        // Stays null when there is no activated snapshot or the key is missing (JSONException),
        // which sends the lookup on to the defaults.
        String bannerValue = null;
        if (task.isSuccessful()) {
            ConfigManager manager = ConfigManager.getInstance();
            ConfigGetParameterHandler handler = manager.parameterHandler;
            ConfigSnapshot activatedSnapshot = handler.activatedCache.getBlocking();
            String value = null;
            if (activatedSnapshot != null) {
                try {
                    bannerValue = activatedSnapshot.configs.getString("banner");
                } catch (JSONException error) {
                    // Suppressed
                }
            }

            String bannerFallback;
            // When the activated config has a banner, each registered listener gets the activated
            // snapshot, each on the handler's executor. The set is iterated under its own lock so
            // that registrations cannot change it during the loop.
            if (bannerValue != null) {
                ConfigSnapshot snapshot = handler.activatedCache.getBlocking();
                if (snapshot != null) {
                    synchronized (handler.listeners) {
                        for (BiConsumer listener : (HashSet<BiConsumer>) handler.listeners) {
                            handler.executor.execute(new callbacks.ConfigNotifier(listener, snapshot));
                        }
                    }
                }
                bannerFallback = bannerValue;
            } else {
                ConfigSnapshot defaultsSnapshot = handler.defaultsCache.getBlocking();
                if (defaultsSnapshot != null) {
                    try {
                        value = defaultsSnapshot.configs.getString("banner");
                    } catch (JSONException error) {
                        // Suppressed
                    }
                }

                // Order of choice: activated value, then default value, then an empty string with
                // a warning. For example, a banner found only in the defaults is stored as that
                // default.
                if (value != null) {
                    bannerFallback = value;
                } else {
                    Log.w("FirebaseRemoteConfig", "No value of type 'String' exists for parameter key 'banner'.");
                    bannerFallback = "";
                }
            }

            activity.getSharedPreferences("pref_app", 0).edit().putString("banner", bannerFallback).apply();
        } else {
            // A failed fetch stores "yes" as the banner value.
            activity.getSharedPreferences("pref_app", 0).edit().putString("banner", "yes").apply();
        }

        ConfigManager manager = ConfigManager.getInstance();
        Task[] cacheTasks = new Task[2];
        Task task2 = manager.fetchedCache.get();
        cacheTasks[0] = task2;
        Task task3 = manager.activatedCache.get();
        cacheTasks[1] = task3;

        // Activation waits until both the fetched and the activated cache reads finish, whether or
        // not they succeed, and then runs on the manager's executor.
        Task taskExec = Tasks.whenAllComplete(cacheTasks);
        ActivateContinuation continuation = new ActivateContinuation(2, manager, task2, task3);

        taskExec.continueWithTask(manager.executor, continuation);
    }

    /**
     * Needs activity.launchHelper to be set; otherwise it throws an uninitialized-property error
     * named "prefs".
     */
    public void checkPrefsAndProceed() {
        SplashActivity activity = this.activity;
        ActivityIntroBinding prefsHelper = activity.launchHelper;
        if (prefsHelper != null) {
            boolean isShown = prefsHelper.isAdFree();
            Handler delayHandler = activity.delayHandler;
            // When the ad-free check is false, the interstitial is loaded and step 1 is posted for
            // 6000 ms later. That step sets initialized and calls continueWhenReady. The same
            // trigger is also handed to the permission listener.
            if (!isShown) {
                InterstitialAdManager.loadInterstitial(activity);
                DelayedSplashAction trigger = new DelayedSplashAction(activity, 1);
                delayHandler.postDelayed(trigger, 6000L);

                callbacks.ConfigPending callback = new callbacks.ConfigPending(17, activity, trigger);
                PermissionHelper.listen(activity, callback);
            } else {
                // When ad-free, step 2 opens the next screen after 1000 ms without loading an ad.
                delayHandler.postDelayed(new DelayedSplashAction(activity, 2), 1000L);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
    }
}
