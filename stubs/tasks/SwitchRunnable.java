// Stand-in for RxJava 2's CompletableSubscribeOn.SubscribeTask (renamed internal inlined into RecursiveFileObserver,
// kind 14): subscribes the source on the scheduler's thread.
package tasks;

import operators.SourceObserver;
import reactive.Source;

public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final SourceObserver observer;
    public final Source source;

    public SwitchRunnable(int kind, SourceObserver observer, Source source) {
        this.kind = kind;
        this.observer = observer;
        this.source = source;
    }

    @Override
    public void run() {
        source.subscribe(observer);
    }
}
