// Stand-in for Crashlytics' Utils.awaitEvenIfOnMainThread under the name the recovered code uses (not served).
package q4;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class A_2 {
    public static Object a(Task task) throws InterruptedException, TimeoutException, ExecutionException {
        return Tasks.await(task, 3, TimeUnit.SECONDS);
    }
}
