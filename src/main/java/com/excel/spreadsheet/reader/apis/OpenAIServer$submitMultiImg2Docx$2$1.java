/*
 * Handles the reply to the multi-image upload sent by submitMultiImg2Docx. An exact 200 with a
 * body starts polling under MULTI_IMG2DOCX for the job id it holds. A transport failure reports
 * its message, and every other reply reports one fixed text.
 */
package com.excel.spreadsheet.reader.apis;

import android.content.Context;

import com.excel.spreadsheet.reader.apis.models.RootGeneral;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class OpenAIServer$submitMultiImg2Docx$2$1 implements Callback<RootGeneral> {
    final Context context;
    final OpenAIServer.OnServerResponse onServerResponse;

    public OpenAIServer$submitMultiImg2Docx$2$1(OpenAIServer.OnServerResponse $onServerResponse, Context $context) {
        this.onServerResponse = $onServerResponse;
        this.context = $context;
    }

    @Override
    public void onFailure(Call<RootGeneral> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // The exception message, or "null", is passed on, and no poll is started.
        this.onServerResponse.onGetFailed(String.valueOf(t.getMessage()));
    }

    @Override
    public void onResponse(Call<RootGeneral> call, Response<RootGeneral> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.code() == 200) {
            RootGeneral serverData = response.body();
            if (serverData != null) {
                // The data id in the body is used as the queue id; MULTI_IMG2DOCX makes the poll
                // use resultInQueueForMultiData.
                OpenAIServer.INSTANCE.observerResultOnQueue(this.context, OpenAIServer.FUNCTION.MULTI_IMG2DOCX, serverData.getData().getId(), this.onServerResponse);
                return;
            }
        }
        // Every non-200 status, or a 200 with no body, gives the same message; the code and the error body are not passed
        // on.
        this.onServerResponse.onGetFailed("Network Error");
    }
}
