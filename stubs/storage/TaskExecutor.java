// Stand-in for the datatransport synchronization guard: runs the critical section at once.
package storage;

public class TaskExecutor implements sync.TaskQueue {
    public void post(Runnable criticalSection) {
        // No database transaction or lock wraps the run, unlike the datatransport store's guard.
        criticalSection.run();
    }
}
