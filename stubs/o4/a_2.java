// Stand-in for Crashlytics' AnalyticsEventReceiver under the name the recovered code uses (not served).
package o4;

import android.os.Bundle;

public interface a_2 {
    void f(Bundle params);
}
