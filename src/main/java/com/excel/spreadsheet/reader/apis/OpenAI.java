/*
 * Retrofit interface with two calls. POST openai/completion sends a Root1 as the request body,
 * serialized by the configured converter, and returns a RootGeneral. GET queues/{queueNum} returns
 * a ResultRoot. Both take Accept and AuthorizationApi header values from the caller.
 */
package com.excel.spreadsheet.reader.apis;

import com.excel.spreadsheet.reader.apis.models.RootGeneral;
import com.excel.spreadsheet.reader.apis.models.text2text.ResultRoot;
import com.excel.spreadsheet.reader.apis.models.text2text.Root1;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface OpenAI {


    @POST("openai/completion")
    Call<RootGeneral> textFromAI(
            @Body Root1 jsonObject,
            @Header("Accept") String accept,
            @Header("AuthorizationApi") String apiKey);

    @GET("queues/{queueNum}")
    Call<ResultRoot> resultInQueue(
            @Path("queueNum") String queueNum,
            @Header("Accept") String accept,
            @Header("AuthorizationApi") String authorizationApi);
}
