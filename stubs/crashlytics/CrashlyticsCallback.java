// Stand-in for Firebase Crashlytics internals (crashlytics is not served) that the app's merged
// MultiModeHandler names; called members only.
package crashlytics;

import android.util.JsonReader;

import java.io.IOException;

/** Parses one JSON object of a crash report. */
public interface CrashlyticsCallback {
    Object parseFromJson(JsonReader reader) throws IOException;
}
