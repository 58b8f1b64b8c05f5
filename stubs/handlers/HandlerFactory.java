// Stand-in for androidx.core's HandlerCompat.Api28Impl under the name the app's merged
// ComponentHolder uses.
package handlers;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory {
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
