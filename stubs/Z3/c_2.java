// Stand-in for UMP's ConsentForm (not served).
package Z3;

import android.app.Activity;

public interface c_2 {
    void show(Activity activity, ConsentStatusListener listener);
}
