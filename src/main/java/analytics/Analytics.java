package analytics;

import android.content.Context;
import android.os.Bundle;

import com.excel.spreadsheet.reader.MyApplication;

/**
 * The app's analytics helper: logs an event with no parameters through the application's
 * FirebaseAnalytics, and hands out the application context.
 */
public final class Analytics {

    /**
     * Every event is logged with an empty Bundle, so no parameters are ever attached.
     */
    public static void logEvent(String name) {
        MyApplication.mFirebaseAnalytics.logEvent(name, new Bundle());
    }

    /**
     * All three context getters return the same application instance.
     */
    public static Context getContext() {
        return MyApplication.appInstance;
    }

    public static Context appContext() {
        return MyApplication.appInstance;
    }

    public static Context getAppContext() {
        return MyApplication.appInstance;
    }
}
