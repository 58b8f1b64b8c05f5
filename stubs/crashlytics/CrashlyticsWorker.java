// Stand-in for Crashlytics' CrashlyticsWorker (not served): executor, lock, tail task.
package crashlytics;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.concurrent.Executor;

public class CrashlyticsWorker {
    public final Executor executor;
    public final Object tailLock = new Object();
    public Task tail = Tasks.forResult(null);

    public CrashlyticsWorker(Executor executor) {
        this.executor = executor;
    }
}
