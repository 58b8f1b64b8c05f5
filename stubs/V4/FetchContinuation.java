// Stand-in for the fetch step of Firebase Remote Config's ConfigFetchHandler (firebase-config is
// not served): within the minimum interval since the last fetch nothing is fetched; otherwise the
// handler's serverValues become the fetched config.
package V4;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public final class FetchContinuation implements Continuation {
    public final ConfigFetchHandler handler;
    public final long minimumFetchIntervalSeconds;
    public final Map<String, String> headers;

    public FetchContinuation(ConfigFetchHandler handler, long minimumFetchIntervalSeconds, Map<String, String> headers) {
        this.handler = handler;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
        this.headers = headers;
    }

    @Override
    public Task then(Task cachedFetch) throws Exception {
        long now = System.currentTimeMillis();
        long lastFetch = handler.frcMetadata.prefs.getLong("last_fetch_time_in_millis", -1L);
        if (lastFetch >= 0 && now - lastFetch < minimumFetchIntervalSeconds * 1000L) {
            // The result is null; Firebase returns a response marking local storage used.
            return Tasks.forResult(null);
        }
        ConfigSnapshotBuilder builder = ConfigSnapshot.newBuilder();
        builder.configsJson = handler.serverValues;
        ConfigSnapshot fetched = builder.build();
        handler.frcMetadata.prefs.edit().putLong("last_fetch_time_in_millis", now).apply();
        return handler.fetchedConfigsCache.put(fetched);
    }
}
