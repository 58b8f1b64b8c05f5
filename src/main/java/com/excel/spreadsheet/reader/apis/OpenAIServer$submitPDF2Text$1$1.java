/*
 * Handles the reply to the PDF upload sent by submitPDF2Text. An exact 200 with a body logs the
 * job id and starts polling for it under PDF2DOCX. Any other reply is reported with both the
 * status code and the error body text, and the same text is logged.
 */
package com.excel.spreadsheet.reader.apis;

import android.content.Context;
import android.util.Log;

import com.excel.spreadsheet.reader.apis.models.RootGeneral;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class OpenAIServer$submitPDF2Text$1$1 implements Callback<RootGeneral> {
    final Context context;
    final OpenAIServer.OnServerResponse onServerResponse;

    public OpenAIServer$submitPDF2Text$1$1(OpenAIServer.OnServerResponse $onServerResponse, Context $context) {
        this.onServerResponse = $onServerResponse;
        this.context = $context;
    }

    @Override
    public void onFailure(Call<RootGeneral> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // Transport failures end the job before any poll; a null message becomes "null".
        this.onServerResponse.onGetFailed(String.valueOf(t.getMessage()));
    }

    @Override
    public void onResponse(Call<RootGeneral> call, Response<RootGeneral> response) {
        String string;
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.code() == 200) {
            RootGeneral serverData = response.body();
            if (serverData != null) {
                Log.e("=RetrofitLog", "onResponse: " + serverData.getData().getId());
                // The job id is read from the body again and passed on as the queue id of every
                // later poll.
                OpenAIServer.INSTANCE.observerResultOnQueue(this.context, OpenAIServer.FUNCTION.PDF2DOCX, serverData.getData().getId(), this.onServerResponse);
                return;
            }
        }
        // A 200 with no body also arrives here; Retrofit gives successful replies no error body,
        // so the message then reads "Server error: 200 null".
        OpenAIServer.OnServerResponse onServerResponse = this.onServerResponse;
        ResponseBody errorBody = response.errorBody();
        if (errorBody != null) {
            try {
                string = errorBody.string();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        } else {
            string = null;
        }
        // For example, a 500 reply with body "busy" gives the listener "Server error: 500 busy"
        // and logs "onResponse:  500 busy".
        StringBuilder append = new StringBuilder().append("Server error: ").append(response.code()).append(' ');
        onServerResponse.onGetFailed(append.append(string).toString());
        StringBuilder append2 = new StringBuilder().append("onResponse:  ").append(response.code()).append(' ');
        Log.e("=RetrofitLog", append2.append(string).toString());
    }
}
