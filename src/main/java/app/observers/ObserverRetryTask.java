/*
 * A Callable that asks a HandleNewFileService to start its RecursiveFileObserver again.
 * RecursiveFileObserver's notification path runs it on a background scheduler. It does nothing
 * when the service has no observer and always returns null.
 */
package app.observers;

import com.excel.spreadsheet.reader.observers.HandleNewFileService;

import java.util.concurrent.Callable;

public final class ObserverRetryTask implements Callable {

    public final int mode;
    public final HandleNewFileService service;

    public ObserverRetryTask(HandleNewFileService handleNewFileService, int mode) {
        this.mode = mode;
        this.service = handleNewFileService;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        HandleNewFileService handleNewFileService = this.service;
        // Mode 0 and every other mode run the same steps. The getClass() call sits outside the
        // try, so a null service throws NullPointerException to the caller, while failures from
        // startWatching are only printed.
        switch (this.mode) {
            case 0:
                handleNewFileService.getClass();
                try {
                    RecursiveFileObserver recursiveFileObserver = handleNewFileService.fileObserver;
                    if (recursiveFileObserver != null) {
                        recursiveFileObserver.startWatching();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            default:
                handleNewFileService.getClass();
                try {
                    RecursiveFileObserver recursiveFileObserver2 = handleNewFileService.fileObserver;
                    if (recursiveFileObserver2 != null) {
                        recursiveFileObserver2.startWatching();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return null;
        }
    }
}
