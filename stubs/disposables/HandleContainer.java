// Stand-in for RxJava 2's SequentialDisposable (renamed internal inlined into RecursiveFileObserver): the slot that
// holds the scheduled task.
package disposables;

public final class HandleContainer {
    public TaskHandle handle;
}
