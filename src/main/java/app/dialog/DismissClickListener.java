/*
 * Click listener that dismisses the sheets.SheetDialog it was built with; it serves as the cancel
 * button of the feedback sheet.
 */
package app.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final sheets.SheetDialog dialog;

    public DismissClickListener(sheets.SheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }

}
