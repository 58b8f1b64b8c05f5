// Stand-in for FirebaseRemoteConfigSettings (firebase-config is not served).
package U4;

/**
 * Has no fetch timeout, unlike FirebaseRemoteConfigSettings.
 */
public final class FetchSettings {
    public long minimumFetchIntervalSeconds;
}
