/*
 * Coroutine body shaped like ItemsPublisher but holding only a ResultHandler. invoke creates a
 * fresh copy through create and runs it at once without suspending.
 */
package app.media;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import handlers.ResultHandler;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class NoopPublisher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultHandler listener;

    public NoopPublisher(ResultHandler handler, Continuation continuation) {
        super(2, continuation);
        this.listener = handler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NoopPublisher publisher = (NoopPublisher) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        publisher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NoopPublisher(this.listener, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resume that carries a failure rethrows its exception here.
        ResultKt.throwOnFailure(obj);
        // The only effect is a NullPointerException when listener is null. No result is sent to
        // the handler.
        this.listener.getClass();
        return Unit.INSTANCE;
    }
}
