// Stand-in for RxJava 2's error-handling Completable stages (renamed internals inlined into RecursiveFileObserver):
// with a handler, an error is given to it and the stage completes; without one, it passes on.
package sources;

import operators.SourceObserver;
import reactive.Source;
import transform.ValueTransformer;

public class TransformedSource implements Source {
    public final Source source;
    public final ValueTransformer handler;

    public TransformedSource(Source source, ValueTransformer handler) {
        this.source = source;
        this.handler = handler;
    }

    @Override
    public void subscribe(SourceObserver observer) {
        source.subscribe(new SourceObserver(null) {
            @Override
            public void onComplete() {
                observer.onComplete();
            }

            @Override
            public void onError(Throwable error) {
                if (handler == null) {
                    observer.onError(error);
                    return;
                }
                handler.apply(error);
                observer.onComplete();
            }
        });
    }
}
