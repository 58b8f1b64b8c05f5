// Stand-in for Crashlytics' race continuation that TaskRace uses: the first
// task to finish sets the shared result (or exception) and cancels the other.
package app.tasks;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import java.util.concurrent.atomic.AtomicBoolean;

public class RaceContinuation implements Continuation {
    final int kind;
    final TaskCompletionSource source;
    final AtomicBoolean finished;
    final CancellationTokenSource cancellation;

    public RaceContinuation(int kind, TaskCompletionSource source, AtomicBoolean finished, CancellationTokenSource cancellation) {
        this.kind = kind;
        this.source = source;
        this.finished = finished;
        this.cancellation = cancellation;
    }

    @Override
    public Object then(Task task) {
        if (task.isSuccessful()) {
            source.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            source.trySetException(task.getException());
        } else if (finished.getAndSet(true)) {
            cancellation.cancel();
        }
        return Tasks.forResult(null);
    }
}
