// Stand-in for RxJava 2's Completable stages RecursiveFileObserver inlines (renamed internals): the one-argument
// form passes the outcome on, the two-argument form handles an error as TransformedSource does.
package operators;

import reactive.Source;
import sources.TransformedSource;
import transform.ValueTransformer;

public final class ChainedSource extends TransformedSource {
    public ChainedSource(Source source) {
        super(source, null);
    }

    public ChainedSource(Source source, ValueTransformer handler) {
        super(source, handler);
    }
}
