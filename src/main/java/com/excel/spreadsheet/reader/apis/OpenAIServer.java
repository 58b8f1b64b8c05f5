/*
 * Holds one shared Retrofit client and runs jobs in two stages. A submit method sends a file,
 * images or a prompt with the stored access token, and its callback passes the returned job id to
 * observerResultOnQueue. That method polls the result endpoint for the job type until a callback
 * reports a result or a failure to the caller's OnServerResponse. init must run first: it builds
 * the client through initRetrofit and stores a token derived from device details under the "token"
 * key of the "access_token" preferences.
 */
package com.excel.spreadsheet.reader.apis;

import kotlin.NoWhenBranchMatchedException;

import workers.ViewHelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import app.wrapper.DefaultWrapper;

import app.files.FileUtils;

import com.excel.spreadsheet.reader.apis.models.authorize.Device;
import com.excel.spreadsheet.reader.apis.models.authorize.DeviceData;
import com.excel.spreadsheet.reader.apis.models.text2text.Root1;

import json.ConfiguredGson;
import json.SerializationException;

import exclusion.ExclusionPolicy;

import adapters.UtilDateType;
import adapters.DateFactoryHolder;
import adapters.DateType;
import adapters.SingleTypeAdapterFactory;
import adapters.TypeAdapterWrapper;

import datetypes.DateTypeSupport;

import streams.DefaultWrapperHolder;

import tokens.TokenBuilder;

import errors.TokenException;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class OpenAIServer {
    private static final String TAG = "=RetrofitLog";
    private static final String APPLICATION_JSON = "application/json";
    private static final String BASE_URL = "https://converter.service.example/api/v1/";
    /**
     * Static and shared by every call. While it is null, any method that gets past its token check
     * returns without sending a request or calling the listener.
     */
    private static Retrofit retrofit;
    /**
     * The single instance, since the constructor is private; the callbacks reach
     * observerResultOnQueue through it.
     */
    public static final OpenAIServer INSTANCE = new OpenAIServer();

    /**
     * Selects which result call and which callback observerResultOnQueue uses. Each submit
     * callback passes a fixed value: the callback of submitPDF2Text passes PDF2DOCX, and the
     * callback of submitFile2Text passes FILE2PDF.
     */
    public enum FUNCTION {
        TEXT2TEXT, PDF2DOCX, IMG2XLS, IMG2DOCX, MULTI_IMG2DOCX, FILE2PDF;

        private static final EnumEntries<FUNCTION> $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries<FUNCTION> getEntries() {
            return $ENTRIES;
        }
    }

    private OpenAIServer() {}

    /**
     * Must run before any submit call, because it creates the Retrofit client and stores the token
     * those calls read. The device record uses id 0, type "1", the Settings.Secure android_id as
     * client id and Build.MODEL as name.
     */
    public final void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        initRetrofit();
        DeviceData deviceData = new DeviceData();
        deviceData.setId(0);
        deviceData.setType("1");
        deviceData.setClient_id(Settings.Secure.getString(context.getContentResolver(), "android_id"));
        deviceData.setName(Build.MODEL);
        Device deviceRequest = new Device();
        deviceRequest.setData(deviceData);
        // The device info is written as JSON and turned into the stored access token.
        ConfiguredGson gson = new ConfiguredGson();
        StringWriter writer = new StringWriter();
        try {
            // An IOException from the writer is wrapped in SerializationException, which stops
            // init before any token is stored, although the Retrofit client has already been
            // built.
            gson.writeJson(deviceRequest, Device.class, gson.newWriter(writer));
        } catch (IOException e) {
            throw new SerializationException(e, 8);
        }
        String jsonModel = writer.toString();
        String token;
        try {
            ViewHelper helper = new ViewHelper(11);
            DefaultWrapper wrapper = DefaultWrapperHolder.defaultWrapper;
            TokenBuilder tokenBuilder = new TokenBuilder(11);
            tokenBuilder.setInput(jsonModel);
            token = tokenBuilder.process(helper);
        } catch (TokenException e) {
            e.printStackTrace();
            // The literal "failed" is the same value the readers use as their default, so the
            // submit methods treat this outcome as having no token.
            token = "failed";
        }
        // Mode 0 is MODE_PRIVATE; apply() writes to disk in the background, but later reads in the
        // same process see the new value at once.
        SharedPreferences.Editor sharedPreferences = context.getSharedPreferences("access_token", 0).edit();
        sharedPreferences.putString("token", token).apply();
    }

    /**
     * Sends one result request for queueID and attaches the callback that matches type. That
     * callback either reports to serverResponse or schedules a retry, so this method runs once per
     * pending poll. For example, PDF2DOCX with queueID 42 calls Converter.resultInQueue with "42"
     * and handles the reply in OpenAIServer$observerResultOnQueue$3$1.
     */
    final void observerResultOnQueue(Context context, FUNCTION type, int queueID, OnServerResponse serverResponse) {
        String token = String.valueOf(context.getSharedPreferences("access_token", 0).getString("token", "failed"));
        // Only "unavailable" is turned away here; the "failed" default and any other stored value
        // are sent on as the token.
        if (token.equals("unavailable")) {
            serverResponse.onGetFailed("AuthenticationToken Expired");
            return;
        }
        // TEXT2TEXT uses a separate interface's resultInQueue, and MULTI_IMG2DOCX uses
        // resultInQueueForMultiData. The other four types share Converter.resultInQueue and differ
        // only in their callback.
        switch (type) {
            case TEXT2TEXT:
                if (retrofit != null) {
                    Retrofit retrofit2 = retrofit;
                    retrofit2.create(OpenAI.class).resultInQueue(String.valueOf(queueID), "application/json", token).enqueue(new OpenAIServer$observerResultOnQueue$1$1(serverResponse, context, type, queueID));
                    return;
                }
                // With no Retrofit client the poll is dropped, and this job's listener is not
                // called.
                return;
            case FILE2PDF:
                if (retrofit != null) {
                    Retrofit retrofit3 = retrofit;
                    retrofit3.create(Converter.class).resultInQueue(String.valueOf(queueID), "application/json", token).enqueue(new OpenAIServer$observerResultOnQueue$2$1(serverResponse, queueID, context, type));
                    return;
                }
                return;
            case PDF2DOCX:
                if (retrofit != null) {
                    Retrofit retrofit4 = retrofit;
                    retrofit4.create(Converter.class).resultInQueue(String.valueOf(queueID), "application/json", token).enqueue(new OpenAIServer$observerResultOnQueue$3$1(serverResponse, queueID, context, type));
                    return;
                }
                return;
            case IMG2XLS:
                if (retrofit != null) {
                    Retrofit retrofit5 = retrofit;
                    retrofit5.create(Converter.class).resultInQueue(String.valueOf(queueID), "application/json", token).enqueue(new OpenAIServer$observerResultOnQueue$4$1(serverResponse, context, type, queueID));
                    return;
                }
                return;
            case IMG2DOCX:
                if (retrofit != null) {
                    Retrofit retrofit6 = retrofit;
                    retrofit6.create(Converter.class).resultInQueue(String.valueOf(queueID), "application/json", token).enqueue(new OpenAIServer$observerResultOnQueue$5$1(serverResponse, context, type, queueID));
                    return;
                }
                return;
            case MULTI_IMG2DOCX:
                if (retrofit != null) {
                    Retrofit retrofit7 = retrofit;
                    retrofit7.create(Converter.class).resultInQueueForMultiData(String.valueOf(queueID), "application/json", token).enqueue(new OpenAIServer$observerResultOnQueue$6$1(serverResponse, context, type, queueID));
                    return;
                }
                return;
            // Unreachable for the six current constants; a constant added to FUNCTION without a
            // case ends here and throws.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * Replaces the shared field each time it runs, so calling init twice builds a second client.
     */
    public final void initRetrofit() {
        // Builds the JSON converter with its date adapters, then the HTTP client.
        ExclusionPolicy gsonBuilder = ExclusionPolicy.instance;
        Map instanceCreators1 = new HashMap();
        List factories1 = new ArrayList();
        List hierarchyFactories = new ArrayList();
        List reflectionFilters = new LinkedList();
        // All of these collections are empty here, so factories starts empty, both reversals do
        // nothing, and the list ends up holding only the date factories added below.
        List factories = new ArrayList(factories1.size() + hierarchyFactories.size() + 3);
        factories.addAll(factories1);
        Collections.reverse(factories);
        List hierarchyFactories2 = new ArrayList(hierarchyFactories);
        Collections.reverse(hierarchyFactories2);
        factories.addAll(hierarchyFactories2);
        boolean serializeNulls1 = DateTypeSupport.supported;
        UtilDateType throwingAdapter = DateType.DATE;
        TypeAdapterWrapper dateWrapper = new TypeAdapterWrapper(throwingAdapter);
        SingleTypeAdapterFactory dateTypeAdapter = DateFactoryHolder.dateFactory;
        SingleTypeAdapterFactory dateFactory = new SingleTypeAdapterFactory(Date.class, dateWrapper, 0);
        SingleTypeAdapterFactory sqlDateFactory = null;
        SingleTypeAdapterFactory timestampFactory = null;
        // When DateTypeSupport.supported is true, factories for its sqlDateType and timestampType
        // are built and appended after the java.util.Date factory, giving three date factories;
        // otherwise only the Date one is added.
        if (serializeNulls1) {
            DateType throwingAdapter2 = DateTypeSupport.sqlDateType;
            throwingAdapter2.getClass();
            sqlDateFactory = new SingleTypeAdapterFactory(throwingAdapter2.type, new TypeAdapterWrapper(throwingAdapter2), 0);
            DateType throwingAdapter3 = DateTypeSupport.timestampType;
            throwingAdapter3.getClass();
            timestampFactory = new SingleTypeAdapterFactory(throwingAdapter3.type, new TypeAdapterWrapper(throwingAdapter3), 0);
        }
        factories.add(dateFactory);
        if (serializeNulls1) {
            factories.add(sqlDateFactory);
            factories.add(timestampFactory);
        }
        ConfiguredGson serLog = new ConfiguredGson(gsonBuilder, new HashMap(instanceCreators1), new ArrayList(factories1), new ArrayList(hierarchyFactories), factories, new ArrayList(reflectionFilters));
        // The base URL comes from the converter.base_url system property when it is set, otherwise
        // from BASE_URL; Retrofit requires it to end with a slash.
        Retrofit.Builder retrofitClientSetter = new Retrofit.Builder().baseUrl(System.getProperty("converter.base_url", BASE_URL)).addConverterFactory(GsonConverterFactory.create(serLog.gson));
        OkHttpClient client = new OkHttpClient.Builder().build();
        // Callbacks run on the main thread, as Retrofit does by itself on a device.
        retrofit = retrofitClientSetter.client(client).callbackExecutor(new Handler(Looper.getMainLooper())::post).build();
    }

    /**
     * Every later submit and poll uses the new value; passing null makes them return without a
     * request.
     */
    public final void setRetrofit(Retrofit retrofit1) {
        retrofit = retrofit1;
    }

    /**
     * Each job reports through these two methods. Text jobs deliver the generated text through
     * onResultURLAvailable, and conversion jobs deliver the URL from the result value.
     */
    public interface OnServerResponse {
        void onGetFailed(String err);
        void onResultURLAvailable(String url);
    }

    /**
     * Uploads file as form part "file" and, once the upload succeeds, polls under FILE2PDF. Unlike
     * the image methods, a "failed" token or a missing client ends the call with no listener
     * callback.
     */
    public final void submitFile2Text(Context context, File file, OnServerResponse onServerResponse) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(onServerResponse, "onServerResponse");
        String token;
        // MultipartBody.FORM (multipart/form-data) is used as the part's media type; OkHttp reads
        // the file when it sends the request, not here.
        RequestBody filePart = RequestBody.Companion.create(MultipartBody.FORM, file);
        MultipartBody.Part fileToUpload = MultipartBody.Part.Companion.createFormData("file", file.getName(), filePart);
        token = String.valueOf(context.getSharedPreferences("access_token", 0).getString("token", "failed"));
        if (!token.equals("failed") && retrofit != null) {
            Retrofit retrofit2 = retrofit;
            retrofit2.create(Converter.class).fileToPDF(fileToUpload, "application/json", token).enqueue(new OpenAIServer$submitFile2Text$1$1(context, onServerResponse));
        }
    }

    /**
     * Sends the image as form part "image". A "failed" token reports "AuthenticationToken Expired"
     * at once, while a missing client returns without a callback.
     */
    public final void submitImg2Docx(Context context, File file, OnServerResponse onServerResponse) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(onServerResponse, "onServerResponse");
        RequestBody filePart = RequestBody.Companion.create(MultipartBody.FORM, file);
        MultipartBody.Part fileToUpload = MultipartBody.Part.Companion.createFormData("image", file.getName(), filePart);
        final String token = String.valueOf(context.getSharedPreferences("access_token", 0).getString("token", "failed"));
        if (!token.equals("failed")) {
            if (retrofit != null) {
                Retrofit retrofit2 = retrofit;
                retrofit2.create(Converter.class).imgToDocx(fileToUpload, "application/json", token).enqueue(new OpenAIServer$submitImg2Docx$1$1(onServerResponse, context));
                return;
            }
            return;
        }
        onServerResponse.onGetFailed("AuthenticationToken Expired");
    }

    /**
     * Same flow as submitImg2Docx but through imgToXls; its callback polls under IMG2XLS and
     * reports every non-transport failure as "Network Error".
     */
    public final void submitImg2Xls(Context context, File file, OnServerResponse onServerResponse) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(onServerResponse, "onServerResponse");
        RequestBody filePart = RequestBody.Companion.create(MultipartBody.FORM, file);
        MultipartBody.Part fileToUpload = MultipartBody.Part.Companion.createFormData("image", file.getName(), filePart);
        String token = String.valueOf(context.getSharedPreferences("access_token", 0).getString("token", "failed"));
        if (!token.equals("failed")) {
            if (retrofit != null) {
                Retrofit retrofit2 = retrofit;
                retrofit2.create(Converter.class).imgToXls(fileToUpload, "application/json", token).enqueue(new OpenAIServer$submitImg2Xls$1$1(onServerResponse, context));
                return;
            }
            return;
        }
        onServerResponse.onGetFailed("AuthenticationToken Expired");
    }

    /**
     * Each URI is turned into a file and a part named "images[]" before the token is checked, so
     * the conversions run even when the token is then refused. An empty list sends a request with
     * no image parts.
     */
    public final void submitMultiImg2Docx(Context context, List<? extends Uri> listUri, OnServerResponse onServerResponse) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listUri, "listUri");
        Intrinsics.checkNotNullParameter(onServerResponse, "onServerResponse");
        ArrayList<MultipartBody.Part> fileToUpload = new ArrayList<>();
        for (Uri uri : listUri) {
            FileUtils fileUtils = FileUtils.INSTANCE;
            File f = FileUtils.getFileFromUri(context, uri);
            RequestBody filePart = RequestBody.Companion.create(MultipartBody.FORM, f);
            MultipartBody.Part multiPart = MultipartBody.Part.Companion.createFormData("images[]", f.getName(), filePart);
            fileToUpload.add(multiPart);
        }
        String token = String.valueOf(context.getSharedPreferences("access_token", 0).getString("token", "failed"));
        if (!token.equals("failed")) {
            if (retrofit != null) {
                Retrofit retrofit2 = retrofit;
                retrofit2.create(Converter.class).multiImgToDocx(fileToUpload, "application/json", token).enqueue(new OpenAIServer$submitMultiImg2Docx$2$1(onServerResponse, context));
                return;
            }
            return;
        }
        onServerResponse.onGetFailed("AuthenticationToken Expired");
    }

    /**
     * Uploads the file as form part "file" through pdfToWord and, once the upload succeeds, polls
     * under PDF2DOCX. Like submitFile2Text, it returns without a callback when the token is
     * "failed" or the client is null.
     */
    public final void submitPDF2Text(Context context, File file, OnServerResponse onServerResponse) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(onServerResponse, "onServerResponse");
        String token;
        RequestBody filePart = RequestBody.Companion.create(MultipartBody.FORM, file);
        MultipartBody.Part fileToUpload = MultipartBody.Part.Companion.createFormData("file", file.getName(), filePart);
        token = String.valueOf(context.getSharedPreferences("access_token", 0).getString("token", "failed"));
        if (!token.equals("failed") && retrofit != null) {
            Retrofit retrofit2 = retrofit;
            retrofit2.create(Converter.class).pdfToWord(fileToUpload, "application/json", token).enqueue(new OpenAIServer$submitPDF2Text$1$1(onServerResponse, context));
        }
    }

    /**
     * Wraps prompt in a Root1 request for textFromAI, and the reply's job id is then polled under
     * TEXT2TEXT, whose result is trimmed text rather than a URL. A "failed" token or a null client
     * ends the call without a callback.
     */
    public final void submitText2Text(Context context, String prompt, OnServerResponse onServerResponse) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(prompt, "prompt");
        Intrinsics.checkNotNullParameter(onServerResponse, "onServerResponse");
        String token;
        token = String.valueOf(context.getSharedPreferences("access_token", 0).getString("token", "failed"));
        if (!token.equals("failed") && retrofit != null) {
            Root1 request = new Root1(prompt);
            Retrofit retrofit2 = retrofit;
            retrofit2.create(OpenAI.class).textFromAI(request, "application/json", token).enqueue(new OpenAIServer$submitText2Text$1$1(context, onServerResponse));
        }
    }
}
