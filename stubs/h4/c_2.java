// Stand-in for Firebase's AnalyticsConnector implementation under the name the recovered code uses
// (not served): logEvent(origin, name, params). No analytics backend: nothing is sent.
package h4;

import android.os.Bundle;

public class c_2 implements b_2 {
    public void a(String origin, String name, Bundle params) {
    }
}
