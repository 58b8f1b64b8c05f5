/*
 * Forwards the end of a media scan to a ResultHandler as onResult(null), ignoring the scanned path
 * and the resulting Uri.
 */
package app.media;

import android.media.MediaScannerConnection;
import android.net.Uri;

import handlers.ResultHandler;

public final class ScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {
    public final ResultHandler handler;

    public ScanCompletionListener(ResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        this.handler.onResult(null);
    }
}
