// Stand-in for Crashlytics' SettingsJsonTransform under the name the recovered code uses (not served).
package y4;

import org.json.JSONException;
import org.json.JSONObject;

public interface b_2 {
    a_2 j(Q3.e_2 currentTimeProvider, JSONObject json) throws JSONException;
}
