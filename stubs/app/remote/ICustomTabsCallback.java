// Stand-in for androidx.browser's ICustomTabsCallback (AIDL) that RemoteProxy
// sends.
package app.remote;

import android.os.IInterface;

public interface ICustomTabsCallback extends IInterface {
}
