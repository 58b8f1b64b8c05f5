/*
 * Base for an observer that tracks whether it is active and reports each change to a shared
 * DispatchCounter. Subclasses decide activity through shouldBeActive. setActive moves the
 * counter's count by one for each real change and asks the counter to dispatch to this observer
 * when it becomes active.
 */
package androidx.lifecycle;

public abstract class ActiveStateObserver {
    public boolean active;
    public final DispatchCounter dispatcher;
    public final Observer observer;
    public int version;

    public ActiveStateObserver(DispatchCounter work, Observer observer) {
        this.dispatcher = work;
        // version begins at -1 until something else assigns it.
        this.version = -1;
        this.observer = observer;
    }

    public abstract boolean shouldBeActive();

    public boolean isAttachedTo(LifecycleOwner owner) {
        return false;
    }

    public void onActive() {
    }

    public final void setActive(boolean state) {
        // Calls that repeat the current state do nothing, so the count moves only once for each
        // change.
        if (state != this.active) {
            this.active = state;
            int change = state ? 1 : -1;
            DispatchCounter dispatch = this.dispatcher;
            int before = dispatch.count;
            dispatch.count += change;
            if (!dispatch.dispatching) {
                dispatch.dispatching = true;
                // Re-read the count until it no longer changes
                while (true) {
                    try {
                        int after = dispatch.count;
                        if (before == after) {
                            break;
                        } else {
                            before = after;
                        }
                    } finally {
                        // Runs on every pass of the loop. Going from 0 to 1 active, the first pass
                        // reads 1 against 0 and the second reads 1 against 1 and exits.
                        dispatch.dispatching = false;
                    }
                }
            }
            if (this.active) {
                dispatch.dispatch(this);
            }
        }
    }
}
