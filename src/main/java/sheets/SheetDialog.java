package sheets;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Material's bottom-sheet dialog, with the edge-to-edge flag its callers set before the content. */
public class SheetDialog extends BottomSheetDialog {
    /**
     * This flag is false unless a caller sets it, and it must be set before the content.
     */
    public boolean edgeToEdgeEnabled;

    public SheetDialog(Context context, int theme) {
        super(context, theme);
    }
}
