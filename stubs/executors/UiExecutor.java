// Stand-in for firebase-common's main-thread executor (UiExecutor, package-private in the served
// 20.3.3; the firebase-common on the classpath predates it). Called members only.
package executors;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public enum UiExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        new Handler(Looper.getMainLooper()).post(command);
    }
}
