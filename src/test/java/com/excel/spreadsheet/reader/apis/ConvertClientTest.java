/*
 * Drives the app's conversion client, OpenAIServer.INSTANCE, against a local ConversionServer
 * started once for the class, and checks what reaches its callbacks. Each request gets a fresh
 * Reply that keeps the result or error string the client reports. The client's callbacks and poll
 * delays run on Robolectric's main looper, so await keeps advancing that looper until the Reply is
 * done. The second test swaps the shared client's Retrofit to reach unserved paths and an
 * unreachable host.
 */
package com.excel.spreadsheet.reader.apis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ConversionServer;

@RunWith(RobolectricTestRunner.class)
public class ConvertClientTest {
    /** Records what the app's client reports. */
    public static final class Reply implements OpenAIServer.OnServerResponse {
        /**
         * Volatile, so a write from any thread is seen by the thread polling done().
         */
        public volatile String result;
        public volatile String error;

        public void onGetFailed(String err) {
            error = err;
        }

        public void onResultURLAvailable(String url) {
            result = url;
        }

        /**
         * True once either callback has fired. A Reply that gets neither stays false, and await
         * gives up at its deadline.
         */
        public boolean done() {
            return result != null || error != null;
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        ConversionServer.start();
    }

    /** Runs the main looper (and its 1-2 s poll delays) until done or 20 s have passed. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // The deadline is wall-clock time. Each pass advances the looper clock by 250 ms but
        // sleeps only 5 ms, so a 2 s poll delay takes eight passes. On timeout the loop just
        // returns, and the caller's assertion fails.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(5);
        }
    }

    /** The app at start (MyApplication.onCreate → OpenAIServer.init) built the client and the token. */
    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static void token(Context context, String value) {
        // commit writes synchronously, so the next request already reads this token.
        context.getSharedPreferences("access_token", 0).edit().putString("token", value).commit();
    }

    @Test
    public void deviceTokenIsSignedDeviceJsonSentAsAuthorizationApi() throws Exception {
        Context context = context();
        String token = context.getSharedPreferences("access_token", 0).getString("token", null);
        // A compact JWS is header.payload.signature, so a well-formed token splits into exactly
        // three parts.
        String[] jws = token.split("\\.");
        assertEquals(3, jws.length);
        // The payload is URL-safe Base64, and this decoder accepts it with or without padding.
        String payload = new String(Base64.getUrlDecoder().decode(jws[1]), StandardCharsets.UTF_8);
        assertTrue(payload, payload.contains("\"type\":\"1\"") && payload.contains("\"exp\":0"));
        Reply reply = new Reply();
        // The surrounding spaces test the trimming asserted below. The reply arrives only after
        // submission and polling, hence await.
        OpenAIServer.INSTANCE.submitText2Text(context, "  Hello there  ", reply);
        await(reply::done);
        // completion: the prompt comes back through queues/{id} (polled again while running), trimmed
        assertEquals("Hello there", reply.result);
        // The Authorization value the server last received must equal the stored token exactly,
        // with nothing prepended.
        assertEquals(token, ConversionServer.lastAuthorization);

        token(context, "failed");
        Reply expired = new Reply();
        // There is no await here or at 92, so with a token of "failed" or "unavailable" the error
        // must already be set when the call returns.
        OpenAIServer.INSTANCE.submitImg2Xls(context, new File("x.png"), expired);
        assertEquals("AuthenticationToken Expired", expired.error);
        token(context, "unavailable");
        Reply unavailable = new Reply();
        OpenAIServer.INSTANCE.observerResultOnQueue(context, OpenAIServer.FUNCTION.IMG2XLS, 1, unavailable);
        assertEquals("AuthenticationToken Expired", unavailable.error);
    }

    @Test
    public void failuresReachTheCallback() throws Exception {
        Context context = context();
        File empty = new File(context.getCacheDir(), "empty.pdf");
        // For a zero-byte file the server answers 400, and the client passes the status and raw
        // body through.
        Files.write(empty.toPath(), new byte[0]);
        Reply submitError = new Reply();
        OpenAIServer.INSTANCE.submitPDF2Text(context, empty, submitError);
        await(submitError::done);
        assertEquals("Server error: 400 {\"error\":\"no file uploaded\"}", submitError.error);

        File notOffice = new File(context.getCacheDir(), "notes.docx");
        // Text bytes under a .docx name make the job fail; the client reports this as "Error with
        // <number>: <message>".
        Files.write(notOffice.toPath(), "plain text, not a document".getBytes(StandardCharsets.UTF_8));
        Reply failedJob = new Reply();
        OpenAIServer.INSTANCE.submitFile2Text(context, notOffice, failedJob);
        await(failedJob::done);
        assertNotNull(failedJob.error);
        assertTrue(failedJob.error, failedJob.error.matches("Error with \\d+: .+"));

        // a poll for a job the server doesn't know (404), of each kind
        for (OpenAIServer.FUNCTION kind : OpenAIServer.FUNCTION.values()) {
            Reply unknownJob = new Reply();
            OpenAIServer.INSTANCE.observerResultOnQueue(context, kind, 99999, unknownJob);
            await(unknownJob::done);
            assertTrue(kind.name(), unknownJob.error != null && unknownJob.error.matches("Server error: 404|.*no such job.*"));
        }

        // the prompt and the file sent to a path the server doesn't serve (404)
        String base = OpenAIServer.INSTANCE.getRetrofit().baseUrl().toString();
        // newBuilder keeps the client's settings and swaps only the base URL, so both requests
        // below go under /api/v0/.
        OpenAIServer.INSTANCE.setRetrofit(OpenAIServer.INSTANCE.getRetrofit().newBuilder().baseUrl(base.replace("/api/v1/", "/api/v0/")).build());
        Reply prompt = new Reply();
        OpenAIServer.INSTANCE.submitText2Text(context, "Hello", prompt);
        Reply upload = new Reply();
        OpenAIServer.INSTANCE.submitFile2Text(context, notOffice, upload);
        await(() -> prompt.done() && upload.done());
        assertEquals("Server error: 404", prompt.error);
        assertEquals("Server error: 404", upload.error);

        // Nothing is expected to answer at this loopback address. Each failure message must name
        // the host, whether it comes from a submit, an upload or a poll.
        OpenAIServer.INSTANCE.setRetrofit(OpenAIServer.INSTANCE.getRetrofit().newBuilder().baseUrl("http://127.0.0.1:9/api/v1/").build());
        Reply network = new Reply();
        OpenAIServer.INSTANCE.submitImg2Xls(context, notOffice, network);
        Reply uploadDown = new Reply();
        OpenAIServer.INSTANCE.submitFile2Text(context, notOffice, uploadDown);
        Reply pollDown = new Reply();
        OpenAIServer.INSTANCE.observerResultOnQueue(context, OpenAIServer.FUNCTION.FILE2PDF, 1, pollDown);
        Reply pdfPollDown = new Reply();
        OpenAIServer.INSTANCE.observerResultOnQueue(context, OpenAIServer.FUNCTION.PDF2DOCX, 1, pdfPollDown);
        for (Reply down : new Reply[]{network, uploadDown, pollDown, pdfPollDown}) {
            await(down::done);
            assertTrue(String.valueOf(down.error), down.error != null && down.error.contains("127.0.0.1"));
        }
    }
}
