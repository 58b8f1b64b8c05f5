// Stand-in for RxJava 2's CompletableObserveOn's observer (renamed internal inlined into RecursiveFileObserver):
// delivers the outcome to the final observer on the given scheduler.
package operators;

import reactive.Scheduler;
import reactive.Source;

public final class ObservingSource extends SourceObserver implements Source {
    public final CompletionSource completion;
    public final Scheduler scheduler;

    public ObservingSource(CompletionSource completion, Scheduler scheduler) {
        super(null);
        this.completion = completion;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribe(SourceObserver upstream) {
    }

    @Override
    public void onComplete() {
        scheduler.schedule(completion::onComplete);
    }

    @Override
    public void onError(Throwable error) {
        scheduler.schedule(() -> completion.onError(error));
    }
}
