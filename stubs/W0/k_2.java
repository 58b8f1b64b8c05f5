// Stand-in for Crashlytics' SettingsProvider under the name the recovered code uses (not served).
package W0;

public interface k_2 {
}
