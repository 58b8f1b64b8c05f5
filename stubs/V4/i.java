// Stand-in for Firebase Remote Config's ConfigFetchHandler (obfuscated V4.i; firebase-config is
// not served). There is no Remote Config backend here: a fetch reads the values the project holds
// in serverValues (empty unless set), with no network.
package V4;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class i {
    /** Default minimum fetch interval, 12 hours. */
    public static final long j = 43200L;

    public final Executor c;
    public final ConfigCacheClient f;
    public final ConfigMetadataClient h;
    public final Map<String, String> i = new HashMap<>();
    public final JSONObject serverValues = new JSONObject();

    public i(Executor c, ConfigCacheClient f, ConfigMetadataClient h) {
        this.c = c;
        this.f = f;
        this.h = h;
    }
}
