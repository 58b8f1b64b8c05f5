// Stand-in for Crashlytics' SettingsV3JsonTransform (and the current-time provider it reads) under the name the
// recovered code uses (not served).
package Q3;

import org.json.JSONObject;

/**
 * Returns empty settings and ignores json, which Crashlytics parses into settings.
 */
public class e_2 implements crashlytics.SettingsJsonTransform {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }

    @Override
    public crashlytics.Settings buildFromJson(Q3.e_2 currentTimeProvider, JSONObject json) {
        return new crashlytics.Settings();
    }
}
