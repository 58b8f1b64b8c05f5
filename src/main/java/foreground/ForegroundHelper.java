package foreground;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

/**
 * API 29+ start of a foreground service: the notification id and the service type
 * (declared in the manifest) that HandleNewFileService runs under.
 */
public final class ForegroundHelper {

    public static void start(Service service, Notification notification) {
        // The type must be among the service's declared foreground types. startForeground needs a
        // non-zero id, and 123 also identifies this notification.
        service.startForeground(123, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
    }
}
