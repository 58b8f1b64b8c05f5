// Stand-in for Crashlytics' CrashlyticsWorker under the name the recovered code uses (not served):
// executor, lock, tail task.
package r4;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.concurrent.Executor;

public class b_2 {
    public final Executor a;
    public final Object b = new Object();
    public Task c = Tasks.forResult(null);

    public b_2(Executor executor) {
        this.a = executor;
    }
}
