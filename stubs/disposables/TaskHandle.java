// Stand-in for RxJava 2's Disposable of a scheduled task (renamed internal inlined into RecursiveFileObserver).
package disposables;

public final class TaskHandle {
    public final Object task;

    public TaskHandle(Object task) {
        this.task = task;
    }
}
