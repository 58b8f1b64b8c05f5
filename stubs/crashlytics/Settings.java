// Stand-in for Crashlytics' Settings (not served).
package crashlytics;

public class Settings {
}
