/*
 * Handles each reply to a FILE2PDF result poll made through the Converter interface. It stores the
 * listener, queue id, context and job type so that a pending job can be polled again with the same
 * values. A status-2 reply delivers the URL from its value, a status-3 reply reports the server's
 * error prefixed with the queue id, and any other status waits and then polls again.
 */
package com.excel.spreadsheet.reader.apis;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.excel.spreadsheet.reader.apis.models.pdf2word.DataResultQueueGeneral;
import com.excel.spreadsheet.reader.apis.models.pdf2word.RootQueueGeneral;
import com.excel.spreadsheet.reader.apis.models.pdf2word.Value2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class OpenAIServer$observerResultOnQueue$2$1 implements Callback<RootQueueGeneral> {
    final Context context;
    final OpenAIServer.FUNCTION function;
    final OpenAIServer.OnServerResponse onServerResponse;
    final int queueId;

    public OpenAIServer$observerResultOnQueue$2$1(OpenAIServer.OnServerResponse $serverResponse, int $queueID, Context $context, OpenAIServer.FUNCTION $type) {
        this.onServerResponse = $serverResponse;
        this.queueId = $queueID;
        this.context = $context;
        this.function = $type;
    }

    // Polls the queue again for the same job.
    public static void observeResultAgain(Context context, OpenAIServer.FUNCTION function, int queueID, OpenAIServer.OnServerResponse serverResponse) {
        // Enqueues a fresh request and a fresh callback through INSTANCE.observerResultOnQueue;
        // this object is not reused.
        onResponse$lambda$1$lambda$0(context, function, queueID, serverResponse);
    }

    private static final void onResponse$lambda$1$lambda$0(Context context, OpenAIServer.FUNCTION function, int queueID, OpenAIServer.OnServerResponse serverResponse) {
        OpenAIServer.INSTANCE.observerResultOnQueue(context, function, queueID, serverResponse);
    }

    @Override
    public void onFailure(Call<RootQueueGeneral> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // Reached on transport errors such as a timeout; a null message becomes the text "null",
        // and no further poll is scheduled.
        this.onServerResponse.onGetFailed(String.valueOf(t.getMessage()));
    }

    @Override
    public void onResponse(Call<RootQueueGeneral> call, Response<RootQueueGeneral> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // A non-200 status, a null body or null data ends polling through onGetFailed.
        if (response.code() == 200) {
            RootQueueGeneral resultData = response.body();
            if (resultData != null) {
                DataResultQueueGeneral resultData2 = resultData.getData();
                if (resultData2 != null) {
                    OpenAIServer.OnServerResponse serverResponse = this.onServerResponse;
                    int queueID = this.queueId;
                    Context context = this.context;
                    OpenAIServer.FUNCTION type = this.function;
                    if (resultData2.getStatus() == 2) {
                        Value2 value = resultData2.getValue();
                        // A status-2 reply without a value makes checkNotNull throw, so neither
                        // listener method runs.
                        Intrinsics.checkNotNull(value);
                        Log.e("=RetrofitLog", "Response: " + value.getUrl());
                        Value2 value2 = resultData2.getValue();
                        Intrinsics.checkNotNull(value2);
                        serverResponse.onResultURLAvailable(value2.getUrl());
                    } else if (resultData2.getStatus() == 3) {
                        // The listener is told before the log line is written; with queueID 42 and
                        // the error "bad page", both read "Error with 42: bad page".
                        serverResponse.onGetFailed("Error with " + queueID + ": " + resultData2.getError());
                        Log.e("=RetrofitLog", "Error with " + queueID + ": " + resultData2.getError());
                    } else {
                        // Any status other than 2 or 3, such as 1, schedules the next poll after
                        // 2000 ms with index 1. The no-argument Handler uses the current thread's
                        // Looper, which is the main one under initRetrofit's executor.
                        new Handler().postDelayed(new QueueResultRunnable(context, type, queueID, serverResponse, 1), 2000);
                    }
                    return;
                }
            }
        }
        this.onServerResponse.onGetFailed("Server error: " + response.code());
    }
}
