// Stand-in for kotlinx.coroutines' Dispatchers.IO under the obfuscated name the image picker uses.
package H6;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherHolder {
    public static final CoroutineDispatcher background = Dispatchers.getIO();
}
