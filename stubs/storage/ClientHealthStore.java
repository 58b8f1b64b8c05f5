// Stand-in for the datatransport client-health store type (see upload.QueueRequestSender).
package storage;

public class ClientHealthStore {
}
