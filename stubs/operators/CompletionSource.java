// Stand-in for RxJava 2's EmptyCompletableObserver (renamed internal inlined into RecursiveFileObserver): the final
// observer, which keeps nothing and prints an error.
package operators;

public final class CompletionSource extends SourceObserver {
    public CompletionSource() {
        super(null);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable error) {
        // Only prints; RxJava passes this to RxJavaPlugins.onError.
        error.printStackTrace();
    }
}
