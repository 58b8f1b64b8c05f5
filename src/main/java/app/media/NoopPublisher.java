package app.media;

import coroutines.Continuation;
import functions.Function2;
import handlers.ResultHandler;
import intrinsics.CoroutineSingletons;
import lang.Unit;
import loaders.MediaListHandler;
import scopes.CoroutineScope;
import suspending.SuspendLambda;
import util.ResultChecks;

/**
 * Same shape as ItemsPublisher but delivers nothing; invocation only checks the result for
 * failure.
 */
public final class NoopPublisher extends SuspendLambda implements Function2 {
    public final ResultHandler listener;

    public NoopPublisher(MediaListHandler handler, Continuation continuation) {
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
        return new NoopPublisher((MediaListHandler) this.listener, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        // Throws NullPointerException if the handler is null; nothing else happens to it.
        this.listener.getClass();
        return Unit.INSTANCE;
    }
}
