// Stand-in for FirebaseRemoteConfig.setConfigSettingsAsync's callable (firebase-config is not
// served): stores the minimum fetch interval. Kind 1 is the only kind used.
package R4;

import java.util.concurrent.Callable;

import U4.ConfigManager;
import U4.FetchSettings;

public final class FetchCallable implements Callable {
    public final int kind;
    public final ConfigManager rc;
    public final FetchSettings settings;

    public FetchCallable(int kind, ConfigManager rc, FetchSettings settings) {
        this.kind = kind;
        this.rc = rc;
        this.settings = settings;
    }

    @Override
    public Object call() {
        // Stores only the interval; Firebase also stores the fetch timeout.
        rc.fetchHandler.frcMetadata.prefs.edit().putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalSeconds).apply();
        return null;
    }
}
