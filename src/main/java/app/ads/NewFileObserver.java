package app.ads;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.excel.spreadsheet.reader.MyApplication;
import com.excel.spreadsheet.reader.observers.HandleNewFileService;

/** Run after the app-open ad step: (re)starts the service that watches for new files. */
public abstract class NewFileObserver {
    public static void start() {
        Context context = MyApplication.appContext;
        // A service started this way must call startForeground soon after it starts, or the system
        // stops the app.
        ContextCompat.startForegroundService(context, new Intent(context, HandleNewFileService.class));
    }
}
