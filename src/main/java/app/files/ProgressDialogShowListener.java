/*
 * Starts the progress animation when the dialog appears by posting the dialog, which is its own
 * Runnable, to its main-thread handler, so the first step runs on the next loop pass.
 */
package app.files;

import android.content.DialogInterface;
import android.os.Handler;

public final class ProgressDialogShowListener implements DialogInterface.OnShowListener {
    public final ProgressDialog2 dialog;

    public ProgressDialogShowListener(ProgressDialog2 progressDialog) {
        this.dialog = progressDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Handler handler = this.dialog.handler;
        Runnable runnable = this.dialog;
        handler.post(runnable);
    }
}
