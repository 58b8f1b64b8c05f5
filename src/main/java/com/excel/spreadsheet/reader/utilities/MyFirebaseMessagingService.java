/*
 * Firebase Cloud Messaging service that only writes to the log. It logs the sender, any data
 * payload, and the notification body when the raw bundle marks a notification as present. Token
 * refreshes are logged without the token itself.
 */
package com.excel.spreadsheet.reader.utilities;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import versioning.ComponentHolder;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Bundle bundle = remoteMessage.toIntent().getExtras();
        Log.d("SERVICE", "From: " + bundle.getString("from"));

        // The data payload is logged only when it is non-empty.
        if (remoteMessage.getData().size() > 0) {
            Log.d("SERVICE", "Message data payload: " + remoteMessage.getData());
        }

        // The notification part is parsed from the raw bundle.
        ComponentHolder notification = null;
        // A ComponentHolder is built only when the flag check passes. Otherwise notification stays
        // null and no body line is logged.
        if (ComponentHolder.isFlagSet(bundle)) {
            notification = new ComponentHolder(bundle);
        }

        if (notification != null) {
            StringBuilder builder = new StringBuilder("Message Notification Body: ");
            Log.d("SERVICE", builder.append(notification.getString("gcm.n.body")).toString());
        }
    }

    @Override
    public void onNewToken(String token) {
        // The new token is neither logged nor stored.
        Log.d("SERVICE", "Refreshed token received");
    }
}
