// Stand-in for RxJava 2's CompletableSubscribeOn.SubscribeOnObserver (renamed internal inlined into
// RecursiveFileObserver): holds the scheduled task and hands the outcome to the next stage.
package operators;

import disposables.HandleContainer;
import reactive.Source;

public class SourceObserver {
    public final Source downstream;
    public final HandleContainer container = new HandleContainer();

    public SourceObserver(Source downstream) {
        this.downstream = downstream;
    }

    public void onComplete() {
        ((SourceObserver) downstream).onComplete();
    }

    public void onError(Throwable error) {
        ((SourceObserver) downstream).onError(error);
    }
}
