// Stand-in for RxJava 2's CompletableSource, one of the renamed library internals that RecursiveFileObserver inlines
// (its "restart watching" chain); called members only.
package reactive;

import operators.SourceObserver;

public interface Source {
    void subscribe(SourceObserver observer);
}
