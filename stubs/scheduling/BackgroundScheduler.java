// Stand-in for RxJava 2's Schedulers.io() (renamed internal inlined into RecursiveFileObserver): runs each task on a
// pooled background thread.
package scheduling;

import disposables.TaskHandle;
import reactive.Scheduler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundScheduler {
    static final ExecutorService pool = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "io-worker");
        thread.setDaemon(true);
        return thread;
    });

    public static final Scheduler worker = new Scheduler() {
        @Override
        public TaskHandle schedule(Runnable task) {
            return new TaskHandle(pool.submit(task));
        }
    };
}
