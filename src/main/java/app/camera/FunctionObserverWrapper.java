/*
 * Adapts a Kotlin Function1 to an androidx LiveData Observer by forwarding each onChanged value to
 * invoke and discarding its result.
 */
package app.camera;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a function so it can be used as a LiveData observer
 */
public final class FunctionObserverWrapper implements androidx.lifecycle.Observer {
    public final Function1 function;

    public FunctionObserverWrapper(final Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object p0) {
        this.function.invoke(p0);
    }

    @Override
    public final boolean equals(Object obj) {
        // Wrappers are equal when their functions are, with hashCode to match, so a new wrapper
        // around the same function still finds the registered observer, e.g. in removeObserver.
        if (obj instanceof androidx.lifecycle.Observer && obj instanceof FunctionObserverWrapper) {
            return Intrinsics.areEqual(this.function, ((FunctionObserverWrapper) obj).function);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
