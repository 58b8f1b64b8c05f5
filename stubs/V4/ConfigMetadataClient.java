// Stand-in for Firebase Remote Config's ConfigMetadataClient (firebase-config is not served): the
// settings and the last fetch time, in SharedPreferences.
package V4;

import android.content.SharedPreferences;

public final class ConfigMetadataClient {
    public final SharedPreferences prefs;

    public ConfigMetadataClient(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
