// Stand-in for Crashlytics' AnalyticsEventLogger (not served), with the event name fixed to the
// app-exception event.
package crashlytics;

import android.os.Bundle;

public interface AnalyticsEventLogger {
    void logEvent(Bundle params);
}
