/*
 * Retrofit interface for a file-conversion service. Five multipart POST methods upload a single
 * file part, or a list of image parts, and return a RootGeneral. Two GET methods read
 * queues-convert/{queueNum}, one parsed as RootQueueGeneral and one as RootQueueForMulti. Every
 * method takes caller-supplied Accept and AuthorizationApi header values and returns a Call that
 * does nothing until the caller executes or enqueues it.
 */
package com.excel.spreadsheet.reader.apis;

import com.excel.spreadsheet.reader.apis.models.RootGeneral;
import com.excel.spreadsheet.reader.apis.models.multiimg2word.RootQueueForMulti;
import com.excel.spreadsheet.reader.apis.models.pdf2word.RootQueueGeneral;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface Converter {
    @Multipart
    @POST("converter/convert-to-pdf")
    Call<RootGeneral> fileToPDF(
            @Part MultipartBody.Part file,
            @Header("Accept") String accept,
            @Header("AuthorizationApi") String authorizationApi);


    @Multipart
    @POST("converter/convert-pdf-to-docx")
    Call<RootGeneral> pdfToWord(
            @Part MultipartBody.Part file,
            @Header("Accept") String accept,
            @Header("AuthorizationApi") String authorizationApi);

    @GET("queues-convert/{queueNum}")
    Call<RootQueueGeneral> resultInQueue(
            @Path("queueNum") String queueNum,
            @Header("Accept") String accept,
            @Header("AuthorizationApi") String authorizationApi);


    /**
     * This is the same path as resultInQueue, so which of the two methods is called decides only
     * which model the same response body is parsed into.
     */
    @GET("queues-convert/{queueNum}")
    Call<RootQueueForMulti> resultInQueueForMultiData(
            @Path("queueNum") String queueNum,
            @Header("Accept") String accept,
            @Header("AuthorizationApi") String authorizationApi);



    /**
     * Each element of the list is sent as its own part of a single multipart request.
     */
    @Multipart
    @POST("converter/convert-image-to-docx-multi-image")
    Call<RootGeneral> multiImgToDocx(
            @Part List<MultipartBody.Part> filePart,
            @Header("Accept") String accept,
            @Header("AuthorizationApi") String authorizationApi);


    @Multipart
    @POST("converter/convert-image-to-docx")
    Call<RootGeneral> imgToDocx(
            @Part MultipartBody.Part file,
            @Header("Accept") String accept,
            @Header("AuthorizationApi") String authorizationApi);
    @Multipart
    @POST("converter/convert-image-to-table")
    Call<RootGeneral> imgToXls(
            @Part MultipartBody.Part file,
            @Header("Accept") String accept,
            @Header("AuthorizationApi") String authorizationApi);



}
