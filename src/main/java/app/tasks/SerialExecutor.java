package app.tasks;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import crashlytics.RunnableContinuation;

/** An {@link Executor} whose enqueued tasks run one after another on the delegate. */
public final class SerialExecutor implements Executor {

    public final ExecutorService delegate;
    public final Object lock = new Object();
    /**
     * Starts as an already completed task, so the first enqueued runnable does not wait.
     */
    public Task tail = Tasks.forResult(null);

    public SerialExecutor(ExecutorService delegate) {
        this.delegate = delegate;
    }

    public Task enqueue(Runnable runnable) {
        // Ensure that the tasks are enqueued in serial even if the underlying executor is not
        synchronized (lock) {
            // continueWithTask starts the next step after the previous tail completes, whether it
            // succeeded or failed.
            return tail = tail.continueWithTask(delegate, new RunnableContinuation(runnable, 2));
        }
    }

    /**
     * Goes straight to the delegate, with no ordering against enqueued tasks.
     */
    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }

}
