/*
 * Handles each reply to a TEXT2TEXT result poll and sorts it into done, failed or still pending by
 * the status field of its data. The constructor keeps the context, job type, queue id and listener
 * because a pending reply must start another poll with exactly those values. A finished job hands
 * its trimmed text to onResultURLAvailable, and each failure path calls onGetFailed without
 * starting another poll.
 */
package com.excel.spreadsheet.reader.apis;

import kotlin.text.StringsKt;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.excel.spreadsheet.reader.apis.models.text2text.ResultData;
import com.excel.spreadsheet.reader.apis.models.text2text.ResultRoot;
import com.excel.spreadsheet.reader.apis.models.text2text.Value;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class OpenAIServer$observerResultOnQueue$1$1 implements Callback<ResultRoot> {
    final Context context;
    final OpenAIServer.FUNCTION function;
    final OpenAIServer.OnServerResponse onServerResponse;
    final int queueId;

    public OpenAIServer$observerResultOnQueue$1$1(OpenAIServer.OnServerResponse $serverResponse, Context $context, OpenAIServer.FUNCTION $type, int $queueID) {
        this.onServerResponse = $serverResponse;
        this.context = $context;
        this.function = $type;
        this.queueId = $queueID;
    }

    // Polls the queue again for the same job.
    public static void observeResultAgain(Context context, OpenAIServer.FUNCTION function, int queueID, OpenAIServer.OnServerResponse serverResponse) {
        // Goes through the private static helper to INSTANCE.observerResultOnQueue, which enqueues
        // a new request with a new callback object instead of reusing this one.
        onResponse$lambda$1$lambda$0(context, function, queueID, serverResponse);
    }

    private static final void onResponse$lambda$1$lambda$0(Context context, OpenAIServer.FUNCTION function, int queueID, OpenAIServer.OnServerResponse serverResponse) {
        OpenAIServer.INSTANCE.observerResultOnQueue(context, function, queueID, serverResponse);
    }

    @Override
    public void onFailure(Call<ResultRoot> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // Transport failures such as a lost connection or a timeout end polling here;
        // String.valueOf turns a null message into the text "null", so the listener never receives
        // null.
        this.onServerResponse.onGetFailed(String.valueOf(t.getMessage()));
    }

    @Override
    public void onResponse(Call<ResultRoot> call, Response<ResultRoot> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // A non-200 status, a null body or null data ends polling through onGetFailed.
        if (response.code() == 200) {
            ResultRoot resultData = response.body();
            if (resultData != null) {
                ResultData resultData2 = resultData.getData();
                if (resultData2 != null) {
                    Context context = this.context;
                    OpenAIServer.FUNCTION type = this.function;
                    int queueID = this.queueId;
                    OpenAIServer.OnServerResponse serverResponse = this.onServerResponse;
                    // Status 2 ends polling with a result and 3 ends it with the server's error;
                    // any other value, such as 0 or 1, counts as pending.
                    if (resultData2.getStatus() == 2) {
                        Value value = resultData2.getValue();
                        Intrinsics.checkNotNull(value);
                        Log.e("=RetrofitLog", "Response: " + value.getText_response());
                        Value value2 = resultData2.getValue();
                        Intrinsics.checkNotNull(value2);
                        // Surrounding whitespace is trimmed before delivery, so "  Hello  "
                        // arrives as "Hello"; the conversion callbacks pass their URL on
                        // untrimmed.
                        serverResponse.onResultURLAvailable(StringsKt.trim(value2.getText_response()).toString());
                    } else if (resultData2.getStatus() == 3) {
                        Log.e("=RetrofitLog", "Error: " + resultData2.getError());
                        serverResponse.onGetFailed(String.valueOf(resultData2.getError()));
                    } else {
                        // The no-argument Handler binds to the current thread's Looper, which is
                        // the main thread when replies come through initRetrofit's executor. This
                        // type waits 1000 ms, half the 2000 ms the conversion types wait, and
                        // passes index 0 to QueueResultRunnable.
                        new Handler().postDelayed(new QueueResultRunnable(context, type, queueID, serverResponse, 0), 1000);
                    }
                    return;
                }
            }
        }
        this.onServerResponse.onGetFailed("Server error: " + response.code());
    }
}
