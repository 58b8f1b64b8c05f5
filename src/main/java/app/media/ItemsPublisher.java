/*
 * Coroutine body that hands a prepared list of items to a ResultHandler. invoke builds a fresh
 * instance through create for the given continuation and runs invokeSuspend at once. invokeSuspend
 * never suspends and only forwards the list to onResult.
 */
package app.media;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import handlers.ResultHandler;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class ItemsPublisher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultHandler listener;
    public final List items;

    public ItemsPublisher(ResultHandler handler, ArrayList list, Continuation continuation) {
        super(2, continuation);
        this.listener = handler;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ItemsPublisher publisher = (ItemsPublisher) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        publisher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each copy keeps the same listener and the same list. Only the continuation differs.
        return new ItemsPublisher(this.listener, (ArrayList) this.items, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if the coroutine was resumed with a failure, so the handler is
        // not called in that case.
        ResultKt.throwOnFailure(obj);
        ArrayList list = (ArrayList) this.items;
        this.listener.onResult(list);
        return Unit.INSTANCE;
    }
}
