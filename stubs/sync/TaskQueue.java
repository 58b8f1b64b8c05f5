// Stand-in for the datatransport synchronization guard type (see upload.QueueRequestSender).
package sync;

public interface TaskQueue {
}
