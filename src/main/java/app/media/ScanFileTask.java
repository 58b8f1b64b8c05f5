/*
 * Coroutine body that asks the media scanner to scan one file and reports completion through a
 * ResultHandler. The handler is an ActivityIntroBinding passed in as a ResultHandler. create casts
 * it back to build the task again for a new continuation, and invoke runs that copy at once.
 */
package app.media;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import binding.ActivityIntroBinding;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import handlers.ResultHandler;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class ScanFileTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Uri uri;
    public final ResultHandler handler;
    public final Context context;

    public ScanFileTask(Context context, Uri uri, ActivityIntroBinding activityIntroBinding, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.uri = uri;
        this.handler = activityIntroBinding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScanFileTask task = (ScanFileTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScanFileTask(this.context, this.uri, (ActivityIntroBinding) this.handler, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Only the path of the Uri is scanned, with null MIME types. The call returns before
        // scanning ends, and ScanCompletionListener later calls onResult(null) on the same
        // handler.
        MediaScannerConnection.scanFile(this.context, new String[]{this.uri.getPath()}, null, new ScanCompletionListener(this.handler));
        return Unit.INSTANCE;
    }
}
