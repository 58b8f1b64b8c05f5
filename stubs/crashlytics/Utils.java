// Stand-in for Crashlytics' Utils.awaitEvenIfOnMainThread (not served).
package crashlytics;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class Utils {
    public static Object awaitEvenIfOnMainThread(Task task) throws InterruptedException, TimeoutException, ExecutionException {
        // Throws on the main thread, unlike Crashlytics' version.
        return Tasks.await(task, 3, TimeUnit.SECONDS);
    }
}
