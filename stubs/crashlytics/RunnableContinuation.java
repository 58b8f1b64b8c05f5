// Stand-in for the Crashlytics worker's task continuation (not served): runs the step once the
// previous task is done.
package crashlytics;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class RunnableContinuation implements Continuation {
    final Runnable step;
    final int kind;

    public RunnableContinuation(Runnable step, int kind) {
        this.step = step;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        step.run();
        return Tasks.forResult(null);
    }
}
