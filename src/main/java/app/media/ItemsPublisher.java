package app.media;

import java.util.ArrayList;
import java.util.List;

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
 * Coroutine body that hands the collected list to the handler once it runs.
 */
public final class ItemsPublisher extends SuspendLambda implements Function2 {
    public final ResultHandler listener;
    public final List items;

    public ItemsPublisher(MediaListHandler handler, ArrayList list, Continuation continuation) {
        super(2, continuation);
        this.listener = handler;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the new continuation and runs it straight away, so each
        // invocation starts from clean state.
        ItemsPublisher publisher = (ItemsPublisher) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        publisher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ItemsPublisher((MediaListHandler) this.listener, (ArrayList) this.items, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resumed result before the handler is called.
        ResultChecks.throwOnFailure(obj);
        ArrayList list = (ArrayList) this.items;
        // Handler's declared type is ResultHandler, while create casts it back to
        // MediaListHandler, so only that type can be passed in here.
        this.listener.onResult(list);
        return Unit.INSTANCE;
    }
}
