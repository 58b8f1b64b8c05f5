// Stand-in for Crashlytics' SettingsProvider (not served).
package crashlytics;

public interface SettingsProvider {
}
