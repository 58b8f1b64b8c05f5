/*
 * Handles the reply to the image upload sent by submitImg2Docx. An exact 200 with a body starts
 * polling under IMG2DOCX for the job id in that body. Any other reply is reported with the raw
 * error body text rather than a status code.
 */
package com.excel.spreadsheet.reader.apis;

import android.content.Context;

import com.excel.spreadsheet.reader.apis.models.RootGeneral;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class OpenAIServer$submitImg2Docx$1$1 implements Callback<RootGeneral> {
    final Context context;
    final OpenAIServer.OnServerResponse onServerResponse;

    public OpenAIServer$submitImg2Docx$1$1(OpenAIServer.OnServerResponse $onServerResponse, Context $context) {
        this.onServerResponse = $onServerResponse;
        this.context = $context;
    }

    @Override
    public void onFailure(Call<RootGeneral> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // A transport failure ends the job before any poll, reporting the message or "null".
        this.onServerResponse.onGetFailed(String.valueOf(t.getMessage()));
    }

    @Override
    public void onResponse(Call<RootGeneral> call, Response<RootGeneral> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.code() == 200) {
            RootGeneral serverData = response.body();
            if (serverData != null) {
                // The data id from the body is the queue id used by every later poll.
                OpenAIServer.INSTANCE.observerResultOnQueue(this.context, OpenAIServer.FUNCTION.IMG2DOCX, serverData.getData().getId(), this.onServerResponse);
                return;
            }
        }
        // A 200 with no body also lands here; Retrofit gives a successful reply no error body, so
        // the listener then receives "null".
        OpenAIServer.OnServerResponse onServerResponse = this.onServerResponse;
        ResponseBody errorBody = response.errorBody();
        try {
            // string() reads the whole one-shot body; an IOException while reading is rethrown
            // unchecked, and the listener is not called.
            onServerResponse.onGetFailed(String.valueOf(errorBody != null ? errorBody.string() : null));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
