// Stand-in for the datatransport step that clears the client-health store (see upload.QueueRequestSender).
package tasks;

public final class SchedulePostRunnable implements Runnable {
    public SchedulePostRunnable(storage.ClientHealthStore store, int kind) {
    }

    /**
     * Does nothing, so the store is never cleared, unlike the datatransport step.
     */
    @Override
    public void run() {
    }
}
