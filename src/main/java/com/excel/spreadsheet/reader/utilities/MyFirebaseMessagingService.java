package com.excel.spreadsheet.reader.utilities;

import R4.w_2;

import T4.c_2;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

import t.m_2;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void c(w_2 remoteMessage) {
        Log.d("SERVICE", "From: " + remoteMessage.a.getString("from"));

        // Only logs the data payload when it has at least one entry.
        if (((m_2) remoteMessage.getData()).c > 0) {
            Log.d("SERVICE", "Message data payload: " + remoteMessage.getData());
        }

        // The notification part is parsed lazily from the raw bundle and cached in c, so later
        // reads reuse it.
        if (remoteMessage.c == null && c_2.x(remoteMessage.a)) {
            remoteMessage.c = new M6.w_2(new c_2(remoteMessage.a));
        }

        if (remoteMessage.c != null) {
            StringBuilder builder = new StringBuilder("Message Notification Body: ");
            // c was already filled above, so this repeat check never changes anything.
            if (remoteMessage.c == null && c_2.x(remoteMessage.a)) {
                remoteMessage.c = new M6.w_2(new c_2(remoteMessage.a));
            }
            Log.d("SERVICE", builder.append(remoteMessage.c.b).toString());
        }
    }

    @Override
    public void d(String token) {
        Log.d("SERVICE", "Refreshed token received");
    }
}
