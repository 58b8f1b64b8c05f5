// Stand-in for androidx.browser's ICustomTabsCallback (AIDL) under the name the recovered
// RemoteProxy uses.
package observers;

import android.os.IInterface;

public interface NewFileObserver extends IInterface {
}
