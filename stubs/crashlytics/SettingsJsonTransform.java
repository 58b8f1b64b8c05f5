// Stand-in for Crashlytics' SettingsJsonTransform (not served).
package crashlytics;

import org.json.JSONException;
import org.json.JSONObject;

public interface SettingsJsonTransform {
    Settings buildFromJson(Q3.e_2 currentTimeProvider, JSONObject json) throws JSONException;
}
