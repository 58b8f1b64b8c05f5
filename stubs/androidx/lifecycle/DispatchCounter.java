// Stand-in for the LiveData internals that androidx/lifecycle/ActiveStateObserver (a copy of a lifecycle
// internal) names: the active-observer count, the re-entrancy flag and the dispatch call. Called members only.
package androidx.lifecycle;

public class DispatchCounter {
    public int count;
    public boolean dispatching;

    /**
     * Delivers nothing; LiveData passes its value to the observer.
     */
    public void dispatch(ActiveStateObserver observer) {
    }
}
