/*
 * Handles each reply to an IMG2DOCX result poll. A 200 reply with data is sorted by status: 2
 * delivers the value's URL, 3 reports the server's error, and anything else posts another poll
 * after a delay. Unlike the other poll callbacks, a non-200 reply reports the raw error body text
 * instead of the status code.
 */
package com.excel.spreadsheet.reader.apis;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.excel.spreadsheet.reader.apis.models.pdf2word.DataResultQueueGeneral;
import com.excel.spreadsheet.reader.apis.models.pdf2word.RootQueueGeneral;
import com.excel.spreadsheet.reader.apis.models.pdf2word.Value2;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class OpenAIServer$observerResultOnQueue$5$1 implements Callback<RootQueueGeneral> {
    final Context context;
    final OpenAIServer.FUNCTION function;
    final OpenAIServer.OnServerResponse onServerResponse;
    final int queueId;

    public OpenAIServer$observerResultOnQueue$5$1(OpenAIServer.OnServerResponse $serverResponse, Context $context, OpenAIServer.FUNCTION $type, int $queueID) {
        this.onServerResponse = $serverResponse;
        this.context = $context;
        this.function = $type;
        this.queueId = $queueID;
    }

    // Polls the queue again for the same job.
    public static void observeResultAgain(Context context, OpenAIServer.FUNCTION function, int queueID, OpenAIServer.OnServerResponse serverResponse) {
        // Starts the next poll through INSTANCE.observerResultOnQueue, which re-reads the stored
        // token and enqueues a new call with a new callback.
        onResponse$lambda$1$lambda$0(context, function, queueID, serverResponse);
    }

    private static final void onResponse$lambda$1$lambda$0(Context context, OpenAIServer.FUNCTION function, int queueID, OpenAIServer.OnServerResponse serverResponse) {
        OpenAIServer.INSTANCE.observerResultOnQueue(context, function, queueID, serverResponse);
    }

    @Override
    public void onFailure(Call<RootQueueGeneral> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // Transport errors end polling with the exception message, or with "null" when there is
        // none.
        this.onServerResponse.onGetFailed(String.valueOf(t.getMessage()));
    }

    @Override
    public void onResponse(Call<RootQueueGeneral> call, Response<RootQueueGeneral> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // Only the exact code 200 is read as a result; a 201, for example, takes the error-body
        // branch below.
        if (response.code() == 200) {
            RootQueueGeneral resultData = response.body();
            if (resultData != null) {
                DataResultQueueGeneral resultData2 = resultData.getData();
                if (resultData2 != null) {
                    OpenAIServer.OnServerResponse serverResponse = this.onServerResponse;
                    Context context = this.context;
                    OpenAIServer.FUNCTION type = this.function;
                    int queueID = this.queueId;
                    // Status 2 needs a value; if it is missing, checkNotNull throws and the
                    // listener hears nothing.
                    if (resultData2.getStatus() == 2) {
                        Value2 value = resultData2.getValue();
                        Intrinsics.checkNotNull(value);
                        Log.e("=RetrofitLog", "Response: " + value.getUrl());
                        Value2 value2 = resultData2.getValue();
                        Intrinsics.checkNotNull(value2);
                        serverResponse.onResultURLAvailable(value2.getUrl());
                    } else if (resultData2.getStatus() == 3) {
                        // The error is passed on without the queue id and without a log line.
                        serverResponse.onGetFailed(String.valueOf(resultData2.getError()));
                    } else {
                        // Retries after 2000 ms with index 4; the no-argument Handler uses the
                        // current thread's Looper.
                        new Handler().postDelayed(new QueueResultRunnable(context, type, queueID, serverResponse, 4), 2000);
                    }
                    return;
                }
            }
            // A 200 with no body or no data ends polling through onGetFailed.
            this.onServerResponse.onGetFailed("Server error: " + response.code());
        } else {
            OpenAIServer.OnServerResponse onServerResponse = this.onServerResponse;
            ResponseBody errorBody = response.errorBody();
            try {
                // string() reads and closes the one-shot error body, and a null body gives the
                // listener "null". A 500 with body "busy", for example, is reported just as
                // "busy", without the code. An IOException while reading is rethrown unchecked,
                // and the listener is not called.
                onServerResponse.onGetFailed(String.valueOf(errorBody != null ? errorBody.string() : null));
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
