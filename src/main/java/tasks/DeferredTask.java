package tasks;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import app.observers.ObserverRetryTask;

import com.excel.spreadsheet.reader.R;
import com.excel.spreadsheet.reader.activities.opening.SplashActivity;
import com.excel.spreadsheet.reader.notification.ScreenOnNotificationWorker;
import com.excel.spreadsheet.reader.observers.HandleNewFileService;

/**
 * Runnable posted to a Handler; mode picks the job: 21 offers MainActivity's default-app dialog, 24 posts the screen-on reminder of a
 * ScreenOnNotificationWorker, 25 starts the file observer of a HandleNewFileService.
 */
public final class DeferredTask implements Runnable {
    public final Object owner;
    public final int mode;

    public DeferredTask(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 21:
                // MainActivity, 1.2 s after start: offers the default-app dialog until the app is set as default.
                com.excel.spreadsheet.reader.activities.MainActivity main = (com.excel.spreadsheet.reader.activities.MainActivity) owner;
                // Not once the screen is leaving or its state is saved (onDestroy removes the task): the
                // next open offers it again.
                if (!main.isFinishing() && !main.getSupportFragmentManager().isStateSaved()
                        && !main.getSharedPreferences("pref_app", 0).getBoolean("is_default", false)) {
                    new app.files.DefaultAppFragment().show(main.getSupportFragmentManager(), "default_app");
                }
                break;
            case 24:
                Context context = ((ScreenOnNotificationWorker) owner).appContext;
                // NEW_TASK is needed to start an activity from a context that is not an activity.
                Intent intent = new Intent(context, SplashActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // On Android 12 and later a PendingIntent needs a mutability flag. Request code 0
                // means each call reuses the same intent.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                // On Android 8 and later this channel must exist or the notification is not shown.
                // The fixed id 124 replaces a reminder already shown instead of adding a second
                // one.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "EZ_EXCEL_EDITOR_0")
                        .setSmallIcon(R.drawable.logo_app)
                        .setContentTitle(context.getString(R.string.app_name))
                        .setContentText(context.getString(R.string.screen_on_reminder))
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true);
                ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(124, builder.build());
                break;
            // Every mode other than 21 and 24 lands here, not only 25.
            default:
                new ObserverRetryTask((HandleNewFileService) owner, 0).call();
                break;
        }
    }
}
