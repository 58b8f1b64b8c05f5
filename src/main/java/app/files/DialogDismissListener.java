package app.files;

import android.content.DialogInterface;

import app.files.ProgressDialog2;

/**
 * Dismiss listener. Kind 1 (ProgressDialog2): stops the progress steps and runs the dialog's
 * dismissCallback; kind 0 (main screen premium dialog) has nothing to do.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final Object owner;
    public final int kind;

    public DialogDismissListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (kind == 1) {
            // Kind 1 requires the owner to be a ProgressDialog2, or this cast throws
            // ClassCastException.
            ProgressDialog2 dialog = (ProgressDialog2) owner;
            // The dialog itself is the Runnable posted to its handler, so removing it here stops
            // the next progress step.
            dialog.handler.removeCallbacks(dialog);
            if (dialog.dismissCallback != null) {
                dialog.dismissCallback.invoke();
            }
        }
    }
}
