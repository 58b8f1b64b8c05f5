// Stand-in for Firebase Remote Config's ConfigCacheClient (firebase-config is not served): holds
// one config set in memory.
package V4;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Memory only; Firebase's cache also writes to a file.
 */
public final class ConfigCacheClient {
    private ConfigSnapshot snapshot;

    public synchronized Task put(ConfigSnapshot snapshot) {
        this.snapshot = snapshot;
        return Tasks.forResult(snapshot);
    }

    public synchronized Task get() {
        return Tasks.forResult(snapshot);
    }

    public synchronized ConfigSnapshot getBlocking() {
        return snapshot;
    }

    public synchronized void clear() {
        snapshot = null;
    }
}
