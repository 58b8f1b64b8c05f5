// Stand-in for ConfigContainer.Builder of Firebase Remote Config (firebase-config is not served).
package V4;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigSnapshotBuilder {
    public JSONObject configsJson = new JSONObject();

    public ConfigSnapshot build() throws JSONException {
        return new ConfigSnapshot(new JSONObject(configsJson.toString()));
    }
}
