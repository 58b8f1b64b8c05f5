/*
 * Dialog button handler that only dismisses the dialog, and skips the call when the interface
 * passed in is null.
 */
package app.files;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }
}
