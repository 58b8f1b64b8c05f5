// Stand-in for the datatransport synchronization failure (see upload.QueueRequestSender).
package sync;

public class RequestException extends RuntimeException {
}
