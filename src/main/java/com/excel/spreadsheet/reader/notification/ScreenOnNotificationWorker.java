/*
 * WorkManager worker that, when run, posts a DeferredTask with code 24 to the main thread three
 * seconds later. It reports success at once, without waiting for that task.
 */
package com.excel.spreadsheet.reader.notification;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import tasks.DeferredTask;

public class ScreenOnNotificationWorker extends Worker {
    public final String workAction;
    public Context appContext;

    public ScreenOnNotificationWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.workAction = "com.ezt.pdfreader.pdfviewer.WORK_OFFICE";
    }

    @Override
    public ListenableWorker.Result doWork() {
        appContext = getApplicationContext();
        appContext.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        // A Handler on the main looper makes the deferred task run on the UI thread, not the
        // worker's background thread.
        Handler handler = new Handler(Looper.getMainLooper()); // Tạo Handler trên Main Thread

        handler.postDelayed(new DeferredTask(this, 24), 3000);


        // Success is returned before the posted task runs. The work result therefore says nothing
        // about whether the task completes.
        return ListenableWorker.Result.success(Data.EMPTY);
    }
}
