// Stand-in for a kotlinx-coroutines flow operator's collector (internal to the library) that the
// app's merged AdLoadingController names in a branch nothing reaches; it passes each value on.
package app.eventbus;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectorAdapter implements FlowCollector {
    private final FlowCollector downstream;

    public CollectorAdapter(FlowCollector downstream, int kind) {
        this.downstream = downstream;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return downstream.emit(value, continuation);
    }
}
