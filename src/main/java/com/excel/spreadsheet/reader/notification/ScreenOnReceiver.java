/*
 * Turns a system broadcast into deferred background work: the receiver does nothing itself and
 * hands the notification job to WorkManager, which runs it after onReceive returns.
 */
package com.excel.spreadsheet.reader.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

/**
 * Registered by HandleNewFileService for ACTION_USER_PRESENT: each unlock enqueues one
 * ScreenOnNotificationWorker.
 */
public class ScreenOnReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A new request is built on each broadcast and enqueued without a unique name, so repeated
        // unlocks queue separate jobs rather than replacing one.
        WorkManager.getInstance(context).enqueue(new OneTimeWorkRequest.Builder(ScreenOnNotificationWorker.class).build());
    }
}
