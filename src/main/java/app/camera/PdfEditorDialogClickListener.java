package app.camera;

import android.content.DialogInterface;
import android.view.View;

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
                // Any button other than the positive one skips the save, but the
                // steps after this still leave edit mode.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    Analytics.logEvent("action_save_pdf");
                    MuPDFCore muPDFCore = activity.muPDFCore;
                    muPDFCore.save();
                }
                activity.restoreToolbar(false);
                activity.toolbarMode = PdfToolbarMode.Main;
                activity.getBinding().bottomBar.getRoot().setVisibility(View.GONE);
                // When the editor was opened for conversion, the fab stays hidden.
                if (!activity.forConvert) {
                    activity.getBinding().fabButton.setVisibility(View.VISIBLE);
                }
                activity.getBinding().actionBar.setVisibility(View.VISIBLE);
                activity.getBinding().toolbarAnimator.setVisibility(View.GONE);
                return;
            default:
                activity.finish();
                return;
        }
    }
}
