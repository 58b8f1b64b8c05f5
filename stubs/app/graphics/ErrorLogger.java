// Stand-in for Lottie's Logger under the name the app's copy of Lottie's network fetch result uses.
package app.graphics;

import android.util.Log;

public final class ErrorLogger {
    public static void log(String message, Throwable error) {
        Log.w("LOTTIE", message, error);
    }
}
