/*
 * Foreground service. On creation it shows a low-priority notification and registers
 * ScreenOnReceiver for user-present broadcasts until it is destroyed. On every start it reshows
 * the notification, builds a RecursiveFileObserver rooted at external storage with a MultiHandler
 * listener, then posts DeferredTask code 25. handleNewFile routes a file into the recent-file
 * stores according to a type code.
 */
package com.excel.spreadsheet.reader.observers;

import androidx.core.app.NotificationCompat;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;

import app.files.FileUtils;

import foreground.ForegroundHelper;

import app.support.MultiHandler;

import com.excel.spreadsheet.reader.MyApplication;
import com.excel.spreadsheet.reader.R;
import com.excel.spreadsheet.reader.notification.ScreenOnReceiver;

import app.observers.RecursiveFileObserver;

import tasks.DeferredTask;

import java.io.File;

public class HandleNewFileService extends Service {
    public boolean receiverRegistered = false;
    public static final int DEFAULT_MODE;
    public RecursiveFileObserver fileObserver;
    public int lastFileType = -1;
    public String currentPath = "";
    public final ScreenOnReceiver screenOnReceiver = new ScreenOnReceiver();
    public final String workAction = "com.docxreader.documentreader.wordoffice.WORK_OFFICE";
    public final String notificationCategory = NotificationCompat.CATEGORY_RECOMMENDATION;

    public HandleNewFileService() {
    }

    /**
     * Type 0 calls both insertRecent and addRecent, 1 calls only insertRecent, 2 calls only
     * addRecent, and any other value does nothing.
     */
    public static void handleNewFile(HandleNewFileService handleNewFileService, int fileType, File file) {
        // Calling getClass makes a null service argument throw NullPointerException before any
        // file is recorded.
        handleNewFileService.getClass();

        switch (fileType) {
            case 0:
                FileUtils.insertRecent(MyApplication.appInstance, file);
                FileUtils.addRecent(MyApplication.appInstance, file);
                break;

            case 1:
                FileUtils.insertRecent(MyApplication.appInstance, file);
                break;

            case 2:
                FileUtils.addRecent(MyApplication.appInstance, file);
                break;

            default:
                break;
        }



    }

    /**
     * From API 29 on, ForegroundHelper starts the foreground state; earlier versions call
     * startForeground with id 123. Any exception is only printed, so the service keeps running
     * even if it fails to enter the foreground.
     */
    public final void showForegroundNotification() {
        try {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "EZ_EXCEL_EDITOR");
            builder.setSmallIcon(R.drawable.logo_app);
            // A priority of -1 is NotificationCompat's low priority.
            builder.setPriority(-1);
            builder.setContentTitle(getString(R.string.app_name));
            Notification notification = builder.build();
            int SDK_INT = Build.VERSION.SDK_INT;
            if (SDK_INT >= 29) {
                ForegroundHelper.start(this, notification);
            } else {
                startForeground(123, notification);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null; // Không hỗ trợ ràng buộc
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The foreground notification is shown here and again in each onStartCommand.
        showForegroundNotification();
        IntentFilter screenFilter = new IntentFilter();
        screenFilter.addAction(Intent.ACTION_USER_PRESENT);
        // The receiver stays registered for the service's whole life. The unregister in onDestroy
        // must stay paired with this call, because unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        registerReceiver(screenOnReceiver, screenFilter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(screenOnReceiver);
    }

static {
    DEFAULT_MODE = 0;
}

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            showForegroundNotification();
            // The observed root is the absolute path of the external storage directory.
            File file = new File(String.valueOf(Environment.getExternalStorageDirectory()));
            String path = file.getAbsolutePath();
            MultiHandler multiHandler = new MultiHandler(this);


            // The same path and mask passed to the constructor are written again into the
            // observer's fields. The listener field is what connects observer events to
            // MultiHandler.
            fileObserver = new RecursiveFileObserver(path, 4095);
            fileObserver.rootPath = path;
            fileObserver.mask = 4095;
            fileObserver.listener = multiHandler;


            // A Handler with no arguments uses the current thread's looper, which is the main
            // thread for onStartCommand. The task therefore runs after this method returns.
            new Handler().post(new DeferredTask(this, 25));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // START_STICKY asks the system to recreate the service after it is killed, possibly with a
        // null intent. The intent is never read here, so that is harmless.
        return START_STICKY;
    }
}
