// Stand-in for Firebase Remote Config's ConfigContainer (firebase-config is not served): one set
// of config values.
package V4;

import org.json.JSONObject;

/**
 * Holds no fetch time or experiments, unlike ConfigContainer.
 */
public final class ConfigSnapshot {
    public final JSONObject configs;

    ConfigSnapshot(JSONObject configs) {
        this.configs = configs;
    }

    public static ConfigSnapshotBuilder newBuilder() {
        return new ConfigSnapshotBuilder();
    }
}
