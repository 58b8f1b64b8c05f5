// Stand-in for RxJava 2's CompletableFromCallable (renamed internal inlined into RecursiveFileObserver).
package sources;

import failures.FatalErrors;
import operators.SourceObserver;
import reactive.Source;

import java.util.concurrent.Callable;

/**
 * Unlike RxJava's CompletableFromCallable, never calls onSubscribe, so observers get no
 * disposable.
 */
public final class CallableSource implements Source {
    public final Callable<?> callable;

    public CallableSource(Callable<?> callable) {
        this.callable = callable;
    }

    @Override
    public void subscribe(SourceObserver observer) {
        try {
            callable.call();
        } catch (Throwable error) {
            FatalErrors.throwIfFatal(error);
            observer.onError(error);
            return;
        }
        observer.onComplete();
    }
}
