package app.camera;

import android.content.DialogInterface;

import com.artifex.mupdfdemo.MuPDFCore;
import com.excel.spreadsheet.reader.activities.PDFViewEditorActivity;

import analytics.Analytics;

/* Dialog click listeners for PDFViewEditorActivity. kind: 0=save prompt (saves on the
 * positive button, then leaves edit mode), other=closes the editor. */
public final class PdfEditorDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final PDFViewEditorActivity activity;

    public PdfEditorDialogClickListener(PDFViewEditorActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final PDFViewEditorActivity activity = this.activity;
        switch (kind) {
            case 0:
                // -1 is DialogInterface.BUTTON_POSITIVE. Any other button skips the save, but the
                // steps after this still leave edit mode.
                if (which == -1) {
                    Analytics.logEvent("action_save_pdf");
                    MuPDFCore muPDFCore = activity.muPDFCore;
                    muPDFCore.save();
                }
                activity.restoreToolbar(false);
                activity.toolbarMode = PdfToolbarMode.Main;
                activity.getBinding().bottomBar.getRoot().setVisibility(8);
                // When the editor was opened for conversion, the fab stays hidden.
                if (!activity.forConvert) {
                    activity.getBinding().fabButton.setVisibility(0);
                }
                activity.getBinding().actionBar.setVisibility(0);
                activity.getBinding().toolbarAnimator.setVisibility(8);
                return;
            default:
                activity.finish();
                return;
        }
    }
}
