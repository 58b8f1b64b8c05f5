/*
 * Keeps a directory tree under watch and mirrors office-file changes into the shared
 * FileUtils.foundFiles list and into the state fields of the HandleNewFileService held by the
 * listener. startWatching walks the tree from rootPath and registers one ChildFileObserver per
 * directory. Each child adds its directory to the event name and calls back into onEvent, which
 * sorts events by code into removals, additions and a pairing step that follows a tracked file
 * through a "~"-named copy. rootPath and mask are not set by the constructor, so they must be
 * assigned before startWatching, and listener must be set for any event to be handled.
 */
package app.observers;

import kotlin.text.StringsKt;

import reactive.Scheduler;
import reactive.Source;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.FileObserver;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.excel.spreadsheet.reader.MyApplication;
import com.excel.spreadsheet.reader.activities.MainActivity;
import com.excel.spreadsheet.reader.activities.handlers.HandleFileActivity;
import com.excel.spreadsheet.reader.observers.HandleNewFileService;

import operators.CompletionSource;
import operators.ChainedSource;
import operators.ObservingSource;
import operators.SourceObserver;

import app.ads.MultiModeHandler;
import app.support.MultiHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.Random;
import java.util.Stack;

import app.files.FileUtils;

import kotlin.jvm.internal.Intrinsics;

import analytics.Analytics;
import disposables.HandleContainer;
import disposables.TaskHandle;
import failures.FatalErrors;
import kotlin.io.FilesKt;
import handles.HandleHelper;
import mainthread.MainThreadScheduler;
import scheduling.BackgroundScheduler;
import sources.CallableSource;
import sources.TransformedSource;
import tasks.SwitchRunnable;

public final class RecursiveFileObserver extends FileObserver {
    /**
     * One observer per directory found by the last scan. Null means not watching, which lets
     * startWatching rescan and lets stopWatching return early.
     */
    public ArrayList<ChildFileObserver> childObservers;
    /**
     * Its holder must be a HandleNewFileService, since onEvent casts it without a check; while
     * this is null, every event is dropped.
     */
    public MultiHandler listener;
    /**
     * Event mask handed to each ChildFileObserver; the mask given to the constructor goes only to
     * the superclass.
     */
    public int mask;
    public String rootPath;

    @Override
    public final void onEvent(int event, String path) {
        MultiHandler multiHandler = this.listener;
        // Events are dropped when no listener is set, when the path is null, or when ".pending"
        // appears anywhere in the path, so "/docs/a.pending/b.xlsx" is ignored too.
        if (multiHandler == null || path == null || path.contains(".pending")) {
            return;
        }
        File file = new File(path);
        HandleNewFileService handleNewFileService = (HandleNewFileService) multiHandler.holder;
        // Event 64 on an office file remembers its type and path in the service unless its recent
        // state is 3, then drops the file from foundFiles and the recent list if it is listed.
        if (event == 64) {
            if (FileUtils.isOfficeFile(file)) {
                // getRecentState is called twice, once to test and once to store; the stored value
                // is what a later event 128 or 256 passes to handleNewFile as lastFileType.
                if (FileUtils.getRecentState(MyApplication.appInstance, file.getPath()) != 3) {
                    handleNewFileService.lastFileType = FileUtils.getRecentState(MyApplication.appInstance, file.getPath());
                    handleNewFileService.currentPath = file.getPath();
                }
                // Only the first entry with a matching path is removed, and the refresh is posted
                // only when one was found. The loop breaks right after remove, so the iterator is
                // never advanced after the list changes.
                Iterator it = FileUtils.foundFiles.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    if (((File) next).getPath().equals(file.getPath())) {
                        FileUtils.foundFiles.remove((File) next);
                        FileUtils.removeRecent(MyApplication.appInstance, file);
                        MainActivity.fileLoadPending.postValue(Boolean.TRUE);
                        break;
                    }
                }
            }
        } else if (event == 128 || event == 256) {
            if (FileUtils.isOfficeFile(file)) {
                // Set only by the "~" case below. This event completes that pairing, resets the
                // pending state and puts the file first unless it is already listed.
                if (handleNewFileService.receiverRegistered) {
                    HandleNewFileService.handleNewFile(handleNewFileService, handleNewFileService.lastFileType, file);
                    handleNewFileService.lastFileType = -1;
                    handleNewFileService.receiverRegistered = false;
                    handleNewFileService.currentPath = "";
                    if (!FileUtils.foundFiles.contains(file)) {
                        FileUtils.foundFiles.add(0, file);
                    }
                    MainActivity.fileLoadPending.postValue(Boolean.TRUE);
                } else {
                    // A tracked type from an earlier event 64 means this file is reported through
                    // handleNewFile instead of a notification. After that, the tracking state is
                    // reset to -1 and an empty path.
                    if (handleNewFileService.lastFileType != -1) {
                        // An empty currentPath means no path was tracked, so there is no name to
                        // compare against.
                        if (!handleNewFileService.currentPath.isEmpty()) {
                            File trackedFile = new File(handleNewFileService.currentPath);
                            // With currentPath "/docs/a.xlsx", a file "/docs/~a.xlsx" passes both
                            // tests. Its name is "~" plus "a.xlsx", and "/docs" equals both its
                            // parent and currentPath cut before the last "/". A file at
                            // "/tmp/~a.xlsx" fails the folder test.
                            String currentPath = handleNewFileService.currentPath;
                            // a "~"-prefixed copy of the tracked file in the same folder: wait for the next event
                            if (file.getName().equals("~" + trackedFile.getName()) && currentPath.substring(0, currentPath.lastIndexOf("/")).equals(file.getParent())) {
                                handleNewFileService.receiverRegistered = true;
                            } else {
                                HandleNewFileService.handleNewFile(handleNewFileService, handleNewFileService.lastFileType, file);
                                handleNewFileService.currentPath = "";
                                handleNewFileService.lastFileType = -1;
                            }
                        } else {
                            HandleNewFileService.handleNewFile(handleNewFileService, handleNewFileService.lastFileType, file);
                            handleNewFileService.currentPath = "";
                            handleNewFileService.lastFileType = -1;
                        }
                    } else if (MyApplication.activeActivityCount == 0) {
                        String name = file.getName();
                        String filePath = file.getPath();
                        Intrinsics.checkNotNullParameter(filePath, "path");
                        // The extension is upper-cased, so "/docs/report.xlsx" gives "XLSX"; when
                        // the path holds no "." at all, the extension part is empty.
                        String message = "\uD83D\uDC49 You have a new " + (StringsKt.contains(filePath, ".", false) ? FilesKt.getExtension(new File(filePath)) : "").toUpperCase() + " file!";
                        int fileIcon = FileUtils.getFileIconRes(file);
                        try {
                            Analytics.logEvent("show_notify_in_app");
                            Uri uriForFile;
                            try {
                                // The content URI uses the "<package>.provider" authority. If
                                // FileProvider rejects the file, a plain file URI is used instead,
                                // so the notification is still built.
                                uriForFile = FileProvider.getUriForFile(handleNewFileService, handleNewFileService.getPackageName() + ".provider", file);
                            } catch (Exception e) {
                                e.printStackTrace();
                                uriForFile = Uri.fromFile(file);
                            }
                            handleNewFileService.getSharedPreferences("pref_app", 0).edit().putBoolean("NEW_FILE", false).apply();
                            Intent intent = new Intent(handleNewFileService, (Class<?>) HandleFileActivity.class).setAction("android.intent.action.VIEW").setDataAndType(uriForFile, "application/pdf");
                            TaskStackBuilder stackBuilder = TaskStackBuilder.create(handleNewFileService);
                            stackBuilder.addNextIntentWithParentStack(intent);
                            intent.setFlags(335544320);
                            // The request code is random in 1000 to 9998, since nextInt(8999)
                            // gives 0 to 8998. API level 31 and above uses a different flag value
                            // from older releases.
                            PendingIntent pendingIntent = Build.VERSION.SDK_INT >= 31 ? stackBuilder.getPendingIntent(new Random().nextInt(8999) + 1000, 67108864) : stackBuilder.getPendingIntent(new Random().nextInt(8999) + 1000, 134217728);
                            RemoteViews remoteViews = new RemoteViews(handleNewFileService.getPackageName(), 2131493034);
                            RemoteViews remoteViews2 = new RemoteViews(handleNewFileService.getPackageName(), 2131493033);
                            remoteViews.setOnClickPendingIntent(2131296439, pendingIntent);
                            NotificationCompat.Builder builder = new NotificationCompat.Builder(handleNewFileService, "EZ_EXCEL_EDITOR_0");
                            builder.setSmallIcon(fileIcon);
                            builder.setContentIntent(pendingIntent);
                            builder.setPriority(1);
                            builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
                            builder.setCustomContentView(remoteViews);
                            builder.setCustomBigContentView(remoteViews2);
                            builder.setCustomHeadsUpContentView(remoteViews);
                            builder.setAutoCancel(true);
                            builder.setCategory(handleNewFileService.notificationCategory);
                            Notification notification = builder.build();
                            NotificationManager notificationManager = (NotificationManager) handleNewFileService.getSystemService("notification");
                            // The channel is registered here, just before notify, on every
                            // notification rather than once.
                            NotificationChannel notificationChannel = new NotificationChannel("EZ_EXCEL_EDITOR_0", "WorkManager Channel", 4);
                            notificationManager.createNotificationChannel(notificationChannel);
                            remoteViews.setTextViewText(2131296900, name);
                            remoteViews.setTextViewText(2131296897, message);
                            remoteViews.setTextViewText(2131296439, "Open Now");
                            remoteViews.setImageViewResource(2131297067, 2131689472);
                            remoteViews2.setTextViewText(2131296900, name);
                            remoteViews2.setTextViewText(2131296897, message);
                            remoteViews2.setTextViewText(2131296440, "Open Now");
                            remoteViews2.setImageViewResource(2131296758, 2131689472);
                            remoteViews.setOnClickPendingIntent(2131296439, pendingIntent);
                            remoteViews2.setOnClickPendingIntent(2131296440, pendingIntent);
                            Analytics.logEvent("show_noti_recentfile");
                            // The notification ID is drawn from the same 1000 to 9998 range. Two
                            // notifications usually get separate IDs, but a repeated draw replaces
                            // the earlier notification.
                            notificationManager.notify(new Random().nextInt(8999) + 1000, notification);
                            // restart watching on a background scheduler, observed on the main thread
                            ObserverRetryTask retryTask = new ObserverRetryTask(handleNewFileService, 1);
                            // ObserverRetryTask mode 1 calls startWatching on the service's
                            // fileObserver. Because startWatching returns at once while
                            // childObservers is non-null, this rescans only if the list was
                            // cleared by a stop or a failed start.
                            CallableSource callableSource = new CallableSource(retryTask);
                            TransformedSource transformedSource = new TransformedSource(callableSource, new MultiModeHandler(14));
                            ChainedSource innerSource = new ChainedSource(transformedSource);
                            ChainedSource outerSource = new ChainedSource(innerSource, new MultiModeHandler(14));
                            Scheduler workerScheduler = BackgroundScheduler.worker;
                            Objects.requireNonNull(workerScheduler, "scheduler is null");
                            Scheduler mainScheduler = MainThreadScheduler.scheduler;
                            // Null schedulers throw here. Like every Exception in this block, the
                            // throw lands in the outer catch and is only printed, so onEvent still
                            // goes on to list the file.
                            if (mainScheduler == null) {
                                throw new NullPointerException("scheduler == null");
                            }
                            CompletionSource completionSource = new CompletionSource();
                            try {
                                Source source = new ObservingSource(completionSource, mainScheduler);
                                SourceObserver observer = new SourceObserver(source);
                                source.subscribe(observer);
                                TaskHandle handle = workerScheduler.schedule(new SwitchRunnable(14, observer, outerSource));
                                HandleContainer container = (HandleContainer) observer.container;
                                HandleHelper.replace(container, handle);
                            } catch (NullPointerException e) {
                                throw e;
                            } catch (Throwable e) {
                                FatalErrors.throwIfFatal(e);
                                NullPointerException failure = new NullPointerException("subscribeActual failed");
                                failure.initCause(e);
                                throw failure;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Whatever happened above, the file is put at index 0 unless an entry with the
                    // same path exists, and a refresh is posted even when nothing was added.
                    Iterator it = FileUtils.foundFiles.iterator();
                    boolean alreadyListed = false;
                    while (it.hasNext()) {
                        if (((File) it.next()).getPath().equals(file.getPath())) {
                            alreadyListed = true;
                            break;
                        }
                    }
                    if (!alreadyListed) {
                        FileUtils.foundFiles.add(0, file);
                    }
                    MainActivity.fileLoadPending.postValue(Boolean.TRUE);
                }
            }
        } else if ((event == 512 || event == 1024) && FileUtils.isOfficeFile(file)) {
            Iterator it2 = FileUtils.foundFiles.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                Object next2 = it2.next();
                if (((File) next2).getPath().equals(file.getPath())) {
                    FileUtils.foundFiles.remove((File) next2);
                    FileUtils.removeRecent(MyApplication.appInstance, file);
                    MainActivity.fileLoadPending.postValue(Boolean.TRUE);
                    break;
                }
            }
        }
    }

    /**
     * Overrides FileObserver.startWatching without calling it, so only the child observers receive
     * events; the root directory is covered by its own ChildFileObserver.
     */
    @Override
    public final void startWatching() {
        try {
            // Returns at once while a list exists, so repeated calls neither rescan nor register a
            // second set of observers.
            if (this.childObservers != null) {
                return;
            }
            this.childObservers = new ArrayList<>();
            // Depth-first walk with an explicit stack instead of recursion. Each popped directory
            // gets its own observer, the root included, and its subdirectories are pushed; when
            // listFiles returns null, as for an unreadable path, no children are added.
            Stack stack = new Stack();
            stack.push(this.rootPath);
            while (!stack.empty()) {
                String dir = (String) stack.pop();
                ArrayList<ChildFileObserver> arrayList = this.childObservers;
                arrayList.add(new ChildFileObserver(this, dir, this.mask));
                File[] children = new File(dir).listFiles();
                if (children != null) {
                    for (File file : children) {
                        if (file.isDirectory() && !file.getName().equals(".") && !file.getName().equals("..")) {
                            stack.push(file.getPath());
                        }
                    }
                }
            }
            ArrayList<ChildFileObserver> arrayList2 = this.childObservers;
            int size = arrayList2.size();
            // Watching starts only after the whole tree is collected. If anything throws, the
            // partial list is stopped and cleared, so the next startWatching rescans.
            for (int i = 0; i < size; i++) {
                ArrayList<ChildFileObserver> arrayList3 = this.childObservers;
                arrayList3.get(i).startWatching();
            }
        } catch (Exception e) {
            e.printStackTrace();
            stopWatching();
        }
    }

    /**
     * Stops every child, then nulls the list so the next startWatching scans the tree afresh. A
     * second call finds null and returns, so stopping twice is harmless; like startWatching, it
     * never calls the FileObserver version.
     */
    @Override
    public final void stopWatching() {
        if (this.childObservers == null) {
            return;
        }
        ArrayList<ChildFileObserver> arrayList = this.childObservers;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ArrayList<ChildFileObserver> arrayList2 = this.childObservers;
            arrayList2.get(i).stopWatching();
        }
        ArrayList<ChildFileObserver> arrayList3 = this.childObservers;
        arrayList3.clear();
        this.childObservers = null;
    }

    public RecursiveFileObserver(String ROOT, int mask) {
        super(ROOT, mask);
    }
}
