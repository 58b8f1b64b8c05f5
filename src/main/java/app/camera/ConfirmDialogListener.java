/*
 * Handles the positive button of two dialogs, chosen by kind. Kind 0 takes a password typed into a
 * PDF-open dialog, reloads the document and checks the password against the MuPDF core. Every
 * other kind deletes a file shown in a file-details sheet. owner and data are untyped and cast per
 * branch, so kind 0 needs a PDF editor activity with an entry binding, and other kinds need a
 * file-details fragment with a File.
 */
package app.camera;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.artifex.mupdfdemo.MuPDFCore;
import com.excel.spreadsheet.reader.MyApplication;
import com.excel.spreadsheet.reader.R;
import com.excel.spreadsheet.reader.activities.PDFViewEditorActivity;
import app.files.FileDetailsFragment;
import app.files.FileUtils;
import com.artifex.mupdfdemo.databinding.EdittextEntryBinding;
import kotlin.jvm.internal.Intrinsics;
import analytics.Analytics;

import java.io.File;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object data;

    public ConfirmDialogListener(int i, Object owner, Object data) {
        this.kind = i;
        this.owner = owner;
        this.data = data;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object owner = this.owner;
        Object data = this.data;
        switch (this.kind) {
            case 0:
                // The typed password is kept on the activity, and the document is reloaded from
                // its URI before the password is checked.
                final String password = ((EdittextEntryBinding) data).getRoot().getText().toString();
                final PDFViewEditorActivity activity = (PDFViewEditorActivity) owner;
                activity.pdfPassword = password;
                activity.loadDocument(activity.documentUri);
                try {
                    String str = activity.pdfPassword;
                    // A null password or core fails checkNotNull. The resulting exception is
                    // caught and only printed, so the dialog just closes.
                    Intrinsics.checkNotNull(str);
                    try {
                        MuPDFCore muPDFCore = activity.muPDFCore;
                        Intrinsics.checkNotNull(muPDFCore);
                        // A match reloads the viewer and clears passwordRequired. A wrong password
                        // leaves the flag set and shows a short toast.
                        if (muPDFCore.authenticatePassword(str)) {
                            activity.reloadMuPDF();
                            activity.passwordRequired = false;
                            return;
                        }
                        Toast.makeText(activity, "Incorrect Password", 0).show();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            default:
                // The dialog is dismissed before the delete is attempted, whatever the outcome.
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                FileUtils fileUtils = FileUtils.INSTANCE;
                FileDetailsFragment fileDetailsFragment = (FileDetailsFragment) owner;
                Intrinsics.checkNotNullExpressionValue(fileDetailsFragment.requireActivity(), "requireActivity(...)");
                MyApplication myApplication = MyApplication.instance;
                // The file is removed from the recent list before the delete, so it leaves the
                // list even when deletion fails.
                FileUtils.removeRecent(Analytics.getAppContext(), (File) data);
                // A missing file and a failed delete both close the sheet and show the
                // file_not_exist message.
                if (((File) data).exists() && ((File) data).delete()) {
                    fileDetailsFragment.dismiss();
                    return;
                }
                fileDetailsFragment.dismiss();
                Toast.makeText(fileDetailsFragment.getContext(), fileDetailsFragment.getString(R.string.file_not_exist), 0).show();
                return;
        }
    }
}
