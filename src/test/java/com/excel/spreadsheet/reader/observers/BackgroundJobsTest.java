/*
 * Tests the new-file watch service under Robolectric. startService builds and starts it, then
 * drains the main looper. events replays FileObserver event codes from a separate thread. posted
 * filters the shadow notification manager by channel id. The tests cover the foreground
 * notification and watched root, how create, move and delete events change FileUtils.foundFiles
 * and the recent state of each path, the heads-up notification raised when no activity is active,
 * the worker run on unlock, and the push service's log lines. Each test sets static state such as
 * MyApplication.activeActivityCount and FileUtils.foundFiles before it starts the service.
 */
package com.excel.spreadsheet.reader.observers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;

import androidx.startup.InitializationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.files.FileUtils;

import com.excel.spreadsheet.reader.MyApplication;
import com.excel.spreadsheet.reader.R;
import com.excel.spreadsheet.reader.activities.MainActivity;
import com.excel.spreadsheet.reader.activities.handlers.HandleFileActivity;
import com.excel.spreadsheet.reader.notification.ScreenOnNotificationWorker;
import com.excel.spreadsheet.reader.utilities.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The file-watch service, its file events and notifications, the screen-on reminder, push messages. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File storage = Environment.getExternalStorageDirectory();

    /**
     * startCommand passes flags 0 and start id 1. Idling the main looper then runs whatever the
     * service posted while creating and starting, so callers see its observer and foreground
     * notification already in place.
     */
    private HandleNewFileService startService() {
        HandleNewFileService service = Robolectric.buildService(HandleNewFileService.class).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    /** File events arrive on the observer's own thread, as FileObserver delivers them. */
    private void events(HandleNewFileService service, int[] codes, File... files) throws InterruptedException {
        // codes and files are paired by index, so files needs at least as many entries as codes.
        // join waits until every event has been delivered, and the idle that follows runs any work
        // the handlers posted back to the main looper.
        Thread thread = new Thread(() -> {
            for (int i = 0; i < codes.length; i++) service.fileObserver.onEvent(codes[i], files[i].getPath());
        });
        thread.start();
        thread.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns an empty list when nothing matches, so a caller's get(0) fails outright if the
     * expected notification was never posted.
     */
    private List<Notification> posted(String channel) {
        List<Notification> found = new ArrayList<>();
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            if (channel.equals(n.getChannelId())) found.add(n);
        }
        return found;
    }

    @Test
    public void serviceRunsInForegroundAndWatchesStorage() {
        HandleNewFileService service = startService();
        assertEquals("EZ_EXCEL_EDITOR", shadowOf(service).getLastForegroundNotification().getChannelId());
        // rootPath must be the absolute external storage path, and a non-empty childObservers
        // shows that observers were also set up below the root.
        assertEquals(storage.getAbsolutePath(), service.fileObserver.rootPath);
        assertFalse(service.fileObserver.childObservers.isEmpty());
    }

    @Test
    public void newFileRefreshesListsAndMovedFileKeepsRecentAndFavourite() throws Exception {
        // One active activity makes the app count as in the foreground, so a new file refreshes
        // the lists instead of raising the heads-up that the test with a count of 0 expects.
        MyApplication.activeActivityCount = 1;
        HandleNewFileService service = startService();
        File created = new File(storage, "new.docx");
        File before = new File(storage, "a.xlsx");
        File after = new File(new File(storage, "Download"), "a.xlsx");
        // before is registered through both FileUtils calls and in foundFiles, so the move has
        // state to carry over.
        FileUtils.insertRecent(app, before);
        FileUtils.addRecent(app, before);
        FileUtils.foundFiles.add(before);
        // 256, 64 and 128 are FileObserver's CREATE, MOVED_FROM and MOVED_TO. new.docx is created,
        // then a.xlsx moves from the root into Download. after takes before's slot at index 0 and
        // state 0, while before's path is left with state 3.
        events(service, new int[] {256, 64, 128}, created, before, after);
        assertEquals(Boolean.TRUE, MainActivity.fileLoadPending.getValue());
        assertEquals(after, FileUtils.foundFiles.get(0));
        assertTrue(FileUtils.foundFiles.contains(created));
        assertFalse(FileUtils.foundFiles.contains(before));
        assertEquals(0, FileUtils.getRecentState(app, after.getPath()));
        assertEquals(3, FileUtils.getRecentState(app, before.getPath()));
        // 512 is FileObserver's DELETE. Deleting the moved file drops it from foundFiles and gives
        // its path state 3, the same value the old path got when the file moved away.
        events(service, new int[] {512}, after);
        assertFalse(FileUtils.foundFiles.contains(after));
        assertEquals(3, FileUtils.getRecentState(app, after.getPath()));
    }

    /** Office saves through a "~" copy: the favourite state waits for the saved file, not the copy. */
    @Test
    public void officeTempSaveKeepsTheFavouriteOnTheSavedFile() throws Exception {
        MyApplication.activeActivityCount = 1;
        HandleNewFileService service = startService();
        File book = new File(storage, "book.xlsx");
        FileUtils.insertRecent(app, book);
        FileUtils.foundFiles.add(book);
        // MOVED_FROM book, CREATE ~book, MOVED_TO book. The state of book itself ends at 1, the
        // tilde copy's path reads 3, and receiverRegistered is false once the sequence is done.
        events(service, new int[] {64, 256, 128}, book, new File(storage, "~book.xlsx"), book);
        assertEquals(1, FileUtils.getRecentState(app, book.getPath()));
        assertEquals(3, FileUtils.getRecentState(app, new File(storage, "~book.xlsx").getPath()));
        assertFalse(service.receiverRegistered);
    }

    @Test
    public void newFileInBackgroundRaisesHeadsUpThatOpensTheFile() throws Exception {
        // With no active activity, a CREATE of report.xlsx posts on channel EZ_EXCEL_EDITOR_0. The
        // notification uses custom collapsed and expanded layouts, and its content intent targets
        // HandleFileActivity with the file's path as data.
        MyApplication.activeActivityCount = 0;
        HandleNewFileService service = startService();
        File report = new File(storage, "report.xlsx");
        events(service, new int[] {256}, report);
        Notification n = posted("EZ_EXCEL_EDITOR_0").get(0);
        assertEquals(R.layout.notification_new_file, n.contentView.getLayoutId());
        assertEquals(R.layout.notification_new_file_big, n.bigContentView.getLayoutId());
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(HandleFileActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getData().getPath().endsWith("report.xlsx"));
    }

    @Test
    public void screenOnRunsTheReminderWorker() throws Exception {
        // Running the androidx startup provider initialises WorkManager as app start does, before
        // the unlock broadcast enqueues the worker.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        startService();
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        List<WorkInfo> infos = null;
        // Polls up to 100 times at 50 ms, about 5 s of real time, until the first work item tagged
        // with the worker's class name has finished. If none ever appears, infos stays null or
        // empty and the assertion below fails.
        for (int i = 0; i < 100 && (infos == null || infos.isEmpty() || !infos.get(0).getState().isFinished()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle(); // WorkManager starts the worker on the main thread
            infos = WorkManager.getInstance(app).getWorkInfosByTag(ScreenOnNotificationWorker.class.getName()).get();
        }
        assertEquals(WorkInfo.State.SUCCEEDED, infos.get(0).getState());
        // Advancing the looper 3 s lets delayed posts from the worker run before the test checks
        // for exactly one notification on the heads-up channel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, posted("EZ_EXCEL_EDITOR_0").size());
    }

    @Test
    public void pushMessageAndNewTokenAreLogged() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // The bundle follows RemoteMessage's key layout: from is the sender and
        // gcm.notification.body is the notification body. As the expected log shows, sheet is the
        // only key that ends up in the data payload.
        Bundle bundle = new Bundle();
        bundle.putString("from", "sender-1");
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.notification.body", "Quarterly sheet ready");
        bundle.putString("sheet", "q3");
        service.onMessageReceived(new RemoteMessage(bundle));
        service.onNewToken("token-1");
        List<String> logged = new ArrayList<>();
        // Only the SERVICE tag is read, and the order must match: sender, data payload, body, then
        // the token line.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SERVICE")) logged.add(item.msg);
        assertEquals(List.of("From: sender-1", "Message data payload: {sheet=q3}",
                "Message Notification Body: Quarterly sheet ready", "Refreshed token received"), logged);
    }
}
