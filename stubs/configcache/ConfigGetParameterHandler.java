// Stand-in for Firebase Remote Config's ConfigGetParameterHandler (firebase-config is not served).
package configcache;

import com.google.android.gms.common.util.BiConsumer;

import java.util.HashSet;
import java.util.concurrent.Executor;

import V4.ConfigCacheClient;

public final class ConfigGetParameterHandler {
    public final Executor executor;
    public final ConfigCacheClient activatedCache;
    public final ConfigCacheClient defaultsCache;
    public final HashSet<BiConsumer> listeners = new HashSet<>();

    public ConfigGetParameterHandler(Executor executor, ConfigCacheClient activatedCache, ConfigCacheClient defaultsCache) {
        this.executor = executor;
        this.activatedCache = activatedCache;
        this.defaultsCache = defaultsCache;
    }
}
