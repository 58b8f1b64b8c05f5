/*
 * Returns a task driven by a TaskCompletionSource, which one RaceContinuation attached to both
 * inputs settles. That continuation holds the completion source, one completion flag and the
 * cancellation token source, so both callbacks work on the same state.
 */
package app.tasks;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicBoolean;

/** Combines two Tasks into one whose result is set by a shared continuation. */
public abstract class TaskRace {

    public static final DirectExecutor executor = new DirectExecutor(1);

    public static Task race(Task first, Task second) {
        CancellationTokenSource cancellationTokenSource = new CancellationTokenSource();
        // Bound to the fresh token, so cancelling that token source cancels the returned task if
        // it has not completed yet.
        TaskCompletionSource completionSource =
                new TaskCompletionSource<>(cancellationTokenSource.getToken());
        AtomicBoolean finished = new AtomicBoolean(false);
        // Both tasks continue with the same continuation instance.
        RaceContinuation continuation = new RaceContinuation(9, completionSource, finished, cancellationTokenSource);
        first.continueWithTask(
                executor,
                continuation);
        second.continueWithTask(
                executor,
                continuation);
        return completionSource.getTask();
    }

}
