package actions;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Step posted when a dialog shows; kind 8 opens a bottom-sheet dialog fully (the rating feedback sheet). */
public final class DelayedAction implements Runnable {
    public final DialogInterface dialog;
    public final int kind;

    public DelayedAction(DialogInterface dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    /**
     * Casts without checking kind, so the dialog passed in must be a BottomSheetDialog; expanding
     * shows the whole sheet at once.
     */
    @Override
    public void run() {
        ((BottomSheetDialog) dialog).getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
