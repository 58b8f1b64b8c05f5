// Stand-in for the datatransport uploader's "no network: try again later" step (see QueueRequestSender).
package upload;

import app.telemetry.transport.TransportContext;

public final class RetryLaterRunnable implements Runnable {
    private final QueueRequestSender sender;
    private final TransportContext transportContext;
    private final int attempt;

    public RetryLaterRunnable(QueueRequestSender sender, TransportContext transportContext, int attempt) {
        this.sender = sender;
        this.transportContext = transportContext;
        this.attempt = attempt;
    }

    @Override
    public void run() {
        sender.retryCallback.retry(transportContext, attempt + 1, false);
    }
}
