// Stand-in for UMP's ConsentForm (not served).
package Z3;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, ConsentStatusListener listener);
}
