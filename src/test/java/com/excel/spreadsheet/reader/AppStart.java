package com.excel.spreadsheet.reader;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README): launches the manifest's launcher activity under Robolectric, lets the app run
 * its start (following each activity it starts), and prints the screen it lands on.
 * Run with: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /** The conversion server's local stand-in (stubs/server), which the app's client is pointed at. */
    @BeforeClass
    public static void server() throws Exception {
        // Started once for the class, before any screen makes requests.
        server.ConversionServer.start();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's content providers, created at process start as a device does (Robolectric doesn't).
        for (ProviderInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // create(info) hands each provider its manifest entry, as the device would.
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
        }
        // setPackage limits the query to this app's own launcher.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        // Falls back to the splash screen when the query resolves nothing.
        String name = found.isEmpty() ? "com.excel.spreadsheet.reader.activities.opening.SplashActivity"
                : found.get(0).activityInfo.name;
        Activity current = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class),
                new Intent(launch).setClassName(app, name)).setup().get();
        System.out.println("started " + name);
        // At most 20 rounds of 1 s of looper time, so a screen that keeps starting others stops
        // being followed after about 20 simulated seconds.
        for (int step = 0; step < 20; step++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // A start may be recorded on the application or on the current activity, so both are
            // checked, application first.
            Intent next = Shadows.shadowOf(app).getNextStartedActivity();
            if (next == null) next = Shadows.shadowOf(current).getNextStartedActivity();
            // Implicit intents without a component are skipped, not followed.
            if (next == null || next.getComponent() == null) continue;
            String cls = next.getComponent().getClassName();
            System.out.println("-> " + cls);
            current = Robolectric.buildActivity(Class.forName(cls).asSubclass(Activity.class), next).setup().get();
        }
        System.out.println("Screen: " + current.getClass().getName());
        print(current.getWindow().getDecorView());
    }

    /**
     * Depth first; a hidden view hides its whole subtree, and only non-empty texts are printed.
     */
    private static void print(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) System.out.println("  text: " + t);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i));
        }
    }
}
