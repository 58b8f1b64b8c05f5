/*
 * Turns a failed HTTP reply on an HttpURLConnection into a readable message; closing the reader
 * disconnects that connection. readError returns null for any 2xx status. Otherwise it returns the
 * URL and status followed by the error body. If reading fails with an IOException, it logs the
 * error and returns the exception's message.
 */
package app.bridge;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import app.graphics.ErrorLogger;

public final class ErrorResponseReader implements Closeable {

    public final HttpURLConnection connection;

    public ErrorResponseReader(HttpURLConnection httpURLConnection) {
        this.connection = httpURLConnection;
    }

    public final String readError() {
        HttpURLConnection httpURLConnection = this.connection;
        // If getResponseCode throws here, the exception is dropped and the error path below runs.
        // A second failure there goes to the outer catch.
        try {
            if (httpURLConnection.getResponseCode() / 100 == 2) {
                return null;
            }
        } catch (IOException ignored) {
        }

        try {
            // For example, a 404 gives "Unable to fetch <url>. Failed with 404" and a newline,
            // followed by each body line with its own newline.
            StringBuilder builder = new StringBuilder().append("Unable to fetch ").append(httpURLConnection.getURL()).append(". Failed with ").append(httpURLConnection.getResponseCode()).append("\n");
            InputStream errorStream = httpURLConnection.getErrorStream();
            // A reply without an error body gives the message without a body.
            if (errorStream == null) {
                return builder.toString();
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream));
            StringBuilder sb = new StringBuilder();
            while (true) {
                try {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    sb.append(line);
                    sb.append('\n');
                } catch (Throwable th) {
                    // The reader is closed before the read failure is rethrown to the outer
                    // handler.
                    try {
                        reader.close();
                    } catch (Exception ignored) {
                    }
                    throw th;
                }
            }
            try {
                reader.close();
            } catch (Exception ignored) {
            }
            return builder.append(sb.toString()).toString();
        } catch (IOException e) {
            String message = e.getMessage();
            ErrorLogger.log("get error failed ", e);
            return message;
        }
    }

    @Override
    public final void close() {
        this.connection.disconnect();
    }
}
