package app.dialogs;

import android.view.View;

import app.files.ProgressDialog2;

/** Kind 3: the close button of the PDF editor's conversion progress dialog closes the dialog. */
public final class ProgressDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final ProgressDialog2 dialog;

    public ProgressDialogClickListener(int kind, Object owner, ProgressDialog2 dialog) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only the dialog is closed. kind and owner are not read here.
        dialog.dismiss();
    }
}
