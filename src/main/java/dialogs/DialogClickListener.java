package dialogs;

import android.app.Dialog;
import android.view.View;

/** Close or cancel button of a dialog: dismisses it. */
public final class DialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Every kind behaves the same: the dialog is dismissed.
        dialog.dismiss();
    }
}
