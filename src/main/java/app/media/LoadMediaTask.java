/*
 * Runs as a coroutine body: invoke builds a fresh copy through create and runs it at once.
 * invokeSuspend does all the work in one pass without suspending. It then launches a publisher on
 * the main dispatcher, which delivers the result to the handler. The activity and handler are
 * carried into every copy.
 */
package app.media;

import com.obrirel.thanhimagepicker.activities.ImagePickerActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import handlers.ResultHandler;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import model.Album;
import model.MediaItem;

/**
 * Background step of the image picker: reads the pictures from MediaStore, newest first, groups
 * them into albums by bucket ("Camera" first, then by name) and hands the albums to the handler on
 * the main thread. With no pictures nothing is handed over.
 */
public final class LoadMediaTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImagePickerActivity activity;
    public final ResultHandler handler;

    public LoadMediaTask(ImagePickerActivity activity, ResultHandler handler, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation gets its own instance bound to the new continuation, as a Kotlin suspend
        // lambda expects.
        return ((LoadMediaTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadMediaTask(activity, handler, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, this rethrows it instead of running the
        // query.
        ResultKt.throwOnFailure(result);
        ArrayList items = new ArrayList(MediaQuery.queryMedia(activity, MediaType.IMAGE));
        // Sorting before grouping keeps each album's items newest first, because each bucket list
        // is appended in this order.
        Collections.sort(items, new DescendingDateComparator());
        LinkedHashMap<String, List> buckets = new LinkedHashMap<>();
        for (Object item : items) {
            buckets.computeIfAbsent(((MediaItem) item).bucket, key -> new ArrayList()).add(item);
        }
        ArrayList titles = new ArrayList(buckets.keySet());
        Collections.sort(titles, new ComparatorAdapter(new ComparatorFunction(0), 0));
        ArrayList albums = new ArrayList();
        for (Object title : titles) {
            albums.add(new Album((String) title, buckets.get(title)));
        }
        // An empty album list selects NoopPublisher, so the handler never receives an empty
        // result.
        Function2 publisher = albums.isEmpty() ? new NoopPublisher(handler, null) : new ItemsPublisher(handler, albums, null);
        // The albums are delivered through a launch on Dispatchers.getMain instead of being
        // returned, so the handler runs on the main thread.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, publisher);
        return Unit.INSTANCE;
    }
}
