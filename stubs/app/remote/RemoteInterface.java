// Stand-in for androidx.browser's ICustomTabsService (AIDL) under the name the recovered
// RemoteProxy implements.
package app.remote;

import android.os.IInterface;

public interface RemoteInterface extends IInterface {
    String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";
}
