/*
 * Finishes the PDF editor activity whenever the dialog it is attached to is cancelled, for example
 * by back or an outside touch, rather than leaving the editor open behind it.
 */
package app.camera;

import android.content.DialogInterface;

import com.excel.spreadsheet.reader.activities.PDFViewEditorActivity;

public final class FinishOnCancelListener implements DialogInterface.OnCancelListener {
    public final PDFViewEditorActivity activity;

    public FinishOnCancelListener(PDFViewEditorActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        this.activity.finish();
    }
}
