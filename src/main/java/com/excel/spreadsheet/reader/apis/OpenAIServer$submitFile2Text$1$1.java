/*
 * Handles the reply to the upload sent by submitFile2Text. An exact 200 with a body starts result
 * polling under FILE2PDF for the job id inside it. A transport failure, another status or an empty
 * body goes to onGetFailed instead, and the context is kept only to be handed on to the poll.
 */
package com.excel.spreadsheet.reader.apis;

import android.content.Context;

import com.excel.spreadsheet.reader.apis.models.RootGeneral;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class OpenAIServer$submitFile2Text$1$1 implements Callback<RootGeneral> {
    final Context context;
    final OpenAIServer.OnServerResponse onServerResponse;

    public OpenAIServer$submitFile2Text$1$1(Context $context, OpenAIServer.OnServerResponse $onServerResponse) {
        this.context = $context;
        this.onServerResponse = $onServerResponse;
    }

    @Override
    public void onFailure(Call<RootGeneral> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // No poll starts on a transport failure; a null message reaches the listener as "null".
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
                // The id in the body's data becomes the queue id for every later poll of this job.
                OpenAIServer.INSTANCE.observerResultOnQueue(this.context, OpenAIServer.FUNCTION.FILE2PDF, serverData.getData().getId(), this.onServerResponse);
                return;
            }
        }
        // For example, a 413 reply arrives at the listener as "Server error: 413".
        this.onServerResponse.onGetFailed("Server error: " + response.code());
    }
}
