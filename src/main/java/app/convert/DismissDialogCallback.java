/*
 * A no-argument Kotlin function that closes a progress dialog when invoked and returns Unit. The
 * index picks the variant: ConvertServerResponse passes 0 for a plain dismiss.
 * ImageToPdfServerResponse passes 1, which also logs the image-to-PDF success event before
 * dismissing.
 */
package app.convert;

import android.app.Dialog;

import analytics.Analytics;

import com.excel.spreadsheet.reader.MyApplication;

import app.files.ProgressDialog2;

public final class DismissDialogCallback implements kotlin.jvm.functions.Function0 {
    public final ProgressDialog2 dialog;
    public final int index;

    public DismissDialogCallback(ProgressDialog2 dialog, int i) {
        this.index = i;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Dialog dialog = this.dialog;
        switch (this.index) {
            case 0:
                dialog.dismiss();
                return unit;
            default:
                // Any other index also records the image-to-PDF success event
                MyApplication myApplication = MyApplication.instance;
                Analytics.logEvent("img_to_pdf_success");
                dialog.dismiss();
                return unit;
        }
    }
}
