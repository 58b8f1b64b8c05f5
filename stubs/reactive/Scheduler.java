// Stand-in for RxJava 2's Scheduler (renamed internal inlined into RecursiveFileObserver); called members only.
package reactive;

import disposables.TaskHandle;

public abstract class Scheduler {
    public abstract TaskHandle schedule(Runnable task);
}
