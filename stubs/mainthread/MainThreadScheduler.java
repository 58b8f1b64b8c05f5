// Stand-in for RxAndroid's AndroidSchedulers.mainThread() (renamed internal inlined into
// RecursiveFileObserver): posts each task to the main looper.
package mainthread;

import android.os.Handler;
import android.os.Looper;

import disposables.TaskHandle;
import reactive.Scheduler;

public final class MainThreadScheduler {
    public static final Scheduler scheduler = new Scheduler() {
        @Override
        public TaskHandle schedule(Runnable task) {
            new Handler(Looper.getMainLooper()).post(task);
            return new TaskHandle(task);
        }
    };
}
