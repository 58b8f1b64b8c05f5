// Stand-in for the datatransport uploader internals that QueueResultRunnable's last variant names
// (a library internal merged into that class); no job of the app reaches it. Called members only.
package upload;

import android.content.Context;

import app.telemetry.transport.TransportContext;

public class QueueRequestSender {
    public sync.TaskQueue executor;
    public storage.ClientHealthStore healthStore;
    public Context context;
    public RetryCallback retryCallback;

    public interface RetryCallback {
        void retry(TransportContext transportContext, int attempt, boolean force);
    }

    /**
     * Does nothing here, so no event is ever uploaded, unlike the datatransport uploader.
     */
    public void send(TransportContext transportContext, int attempt) {
    }
}
