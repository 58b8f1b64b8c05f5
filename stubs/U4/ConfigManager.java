// Stand-in for FirebaseRemoteConfig (firebase-config is not served): the fetched, activated and
// default config sets in memory, the settings in SharedPreferences, work on the calling thread.
package U4;

import android.app.ActivityThread;
import android.content.Context;

import java.util.concurrent.Executor;

import V4.ConfigCacheClient;
import V4.ConfigMetadataClient;
import V4.ConfigFetchHandler;
import configcache.ConfigGetParameterHandler;
import l4.DirectExecutor;

public final class ConfigManager {
    private static ConfigManager instance;

    public final Context context;
    public final Executor executor = DirectExecutor.INSTANCE;
    public final ConfigCacheClient fetchedCache = new ConfigCacheClient();
    public final ConfigCacheClient activatedCache = new ConfigCacheClient();
    public final ConfigCacheClient defaultsCache = new ConfigCacheClient();
    public final ConfigFetchHandler fetchHandler;
    public final ConfigGetParameterHandler parameterHandler;

    private ConfigManager(Context context) {
        this.context = context;
        fetchHandler = new ConfigFetchHandler(executor, fetchedCache, new ConfigMetadataClient(context.getSharedPreferences("frc_settings", 0)));
        parameterHandler = new ConfigGetParameterHandler(executor, activatedCache, defaultsCache);
    }

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            // Unlike FirebaseRemoteConfig.getInstance, which throws when no default FirebaseApp is
            // set up, this stub needs no FirebaseApp and takes the current application instead.
            instance = new ConfigManager(ActivityThread.currentApplication());
        }
        return instance;
    }
}
