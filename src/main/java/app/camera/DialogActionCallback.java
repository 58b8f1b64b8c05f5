/*
 * Kotlin no-argument callback that dismisses a progress dialog, with kind choosing the guard. Kind
 * 0 finishes a PDF editor activity, then dismisses. Kind 1 dismisses only while a shared
 * BooleanRef is false. Other kinds dismiss only if the activity is neither finishing nor
 * destroyed. context is cast per kind, so it must be the matching type.
 */
package app.camera;

import android.app.Activity;

import com.excel.spreadsheet.reader.activities.PDFViewEditorActivity;
import app.files.ProgressDialog2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class DialogActionCallback implements Function0 {
    public final int kind;
    public final Object context;
    public final ProgressDialog2 dialog;

    public DialogActionCallback(Object context, ProgressDialog2 progressDialog2, int i) {
        this.kind = i;
        this.context = context;
        this.dialog = progressDialog2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((PDFViewEditorActivity) this.context).finish();
                this.dialog.dismiss();
                return Unit.INSTANCE;
            case 1:
                // The flag is a shared mutable box, so its value is read when the callback runs,
                // not when it was built.
                BooleanRef flag = (BooleanRef) this.context;
                if (!flag.element) {
                    this.dialog.dismiss();
                }
                return Unit.INSTANCE;
            default:
                Activity activity = (Activity) this.context;
                // The dismiss is skipped once the activity is finishing or destroyed, when its
                // window may already be gone.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    this.dialog.dismiss();
                }
                return Unit.INSTANCE;
        }
    }
}
