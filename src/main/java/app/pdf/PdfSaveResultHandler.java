/*
 * Coroutine body that reports a finished download to the PDF viewer activity referenced by the
 * task. invoke builds a fresh copy through create and runs invokeSuspend, which rethrows a failed
 * resume and then picks a toast or a save path by the runtime type of the stored result. Only a
 * byte array leads further: it is stored on the activity and saved either directly or after a
 * permission request.
 */
package app.pdf;

import kotlinx.coroutines.CoroutineScope;

import android.os.Build;
import android.widget.Toast;

import com.excel.spreadsheet.reader.activities.PDFViewEditorActivity;

import java.io.IOException;
import java.io.Serializable;

import javax.net.ssl.SSLException;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;


import kotlin.jvm.functions.Function2;
import androidx.core.content.ContextCompat;
import download.DownloadTask;

public final class PdfSaveResultHandler extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final DownloadTask holder;
    public final Object result;

    public PdfSaveResultHandler(DownloadTask holder, Serializable result, Continuation completion)
    {
        super(2, completion);
        this.holder = holder;
        this.result = result;
    }

    @Override
    public final Continuation create(Object value, Continuation completion)
    {
        // The value argument is ignored; each run gets its own instance carrying the same holder
        // and result.
        return new PdfSaveResultHandler(holder, (Serializable) result, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion)
    {
        return ((PdfSaveResultHandler) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome)
    {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure delivered to the coroutine is thrown here, before the activity is looked up.
        ResultKt.throwOnFailure(outcome);
        // The activity is held weakly, so it may already be gone; then nothing is shown and null
        // is returned instead of Unit.INSTANCE.
        PDFViewEditorActivity activity = holder.activityRef.get();
        if (activity != null)
        {
            // result is null, an error code, an exception or the file bytes
            Object value = result;
            if (value == null)
            {
                Toast.makeText(activity, 2131886763, 1).show();
            }
            else if (value instanceof Integer)
            {
                // An Integer result is appended to a localized message, so 7 yields that message
                // followed by " Code : 7".
                Toast.makeText(activity, activity.getString(2131886764) + " Code : " + value, 1).show();
            }
            else if (value instanceof SSLException)
            {
                // This branch sits before the IOException one because SSLException is an
                // IOException subclass; swapping them would send TLS failures to the generic
                // message.
                Toast.makeText(activity, 2131886765, 1).show();
            }
            else if (value instanceof IOException)
            {
                Toast.makeText(activity, 2131886763, 1).show();
            }
            else if (value instanceof byte[])
            {
                byte[] byteArray = (byte[]) value;
                // Bytes arriving after the activity was destroyed are dropped without any toast.
                if (!activity.isDestroyed())
                {
                    activity.fileBytes = byteArray;
                    // From API 30 the storage permission is not checked; below it, 0 is
                    // PackageManager.PERMISSION_GRANTED, so saving happens at once only when the
                    // permission is held.
                    if (Build.VERSION.SDK_INT >= 30 || ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0)
                    {
                        activity.saveToDownloads(false, byteArray);
                    }
                    else
                    {
                        activity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, activity.permissionRequestCode);
                    }
                    // Then the downloaded document is shown.
                    activity.downloadDocument(activity.documentUri);
                }
            }
            return Unit.INSTANCE;
        }
        return null;
    }
}
