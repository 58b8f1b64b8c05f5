/*
 * Handles the reply to the prompt sent by submitText2Text. An exact 200 with a body logs the job
 * id and starts polling for it under TEXT2TEXT, whose poll delivers trimmed text instead of a URL.
 * Transport failures are logged and then reported with their message.
 */
package com.excel.spreadsheet.reader.apis;

import android.content.Context;
import android.util.Log;

import com.excel.spreadsheet.reader.apis.models.RootGeneral;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class OpenAIServer$submitText2Text$1$1 implements Callback<RootGeneral> {
    final Context context;
    final OpenAIServer.OnServerResponse onServerResponse;

    public OpenAIServer$submitText2Text$1$1(Context $context, OpenAIServer.OnServerResponse $onServerResponse) {
        this.context = $context;
        this.onServerResponse = $onServerResponse;
    }

    @Override
    public void onFailure(Call<RootGeneral> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Log.e("=RetrofitLog", "onFailure in step 1: " + t.getMessage());
        // The log line comes first; a null message is both logged and passed on as "null".
        this.onServerResponse.onGetFailed(String.valueOf(t.getMessage()));
    }

    @Override
    public void onResponse(Call<RootGeneral> call, Response<RootGeneral> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // Any other status, or a null body, is reported through onGetFailed.
        if (response.code() == 200) {
            RootGeneral serverData = response.body();
            if (serverData != null) {
                Log.e("=RetrofitLog", "onResponse: " + serverData.getData().getId());
                // The data id becomes the queue id for the TEXT2TEXT poll.
                OpenAIServer.INSTANCE.observerResultOnQueue(this.context, OpenAIServer.FUNCTION.TEXT2TEXT, serverData.getData().getId(), this.onServerResponse);
                return;
            }
        }
        // For example, a 401 reply is reported as "Server error: 401".
        this.onServerResponse.onGetFailed("Server error: " + response.code());
    }
}
