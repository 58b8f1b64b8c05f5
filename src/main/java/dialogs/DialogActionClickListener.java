package dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.excel.spreadsheet.reader.activities.MainActivity;
import com.excel.spreadsheet.reader.activities.PurchaseActivity;

import app.files.FileUtils;

/**
 * Positive button of a main-screen dialog: closes it, then kind 1 (storage dialog) asks for
 * storage access and kind 7 (premium dialog) opens the purchase screen.
 */
public final class DialogActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;
    public final MainActivity activity;

    public DialogActionClickListener(int kind, Dialog dialog, MainActivity activity) {
        this.kind = kind;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed first, for both kinds, so it does not stay over the permission
        // request or the purchase screen.
        dialog.dismiss();
        if (kind == 1) {
            FileUtils.requestStoragePermission(activity);
        } else {
            activity.startActivity(new Intent(activity, PurchaseActivity.class).putExtra("from_main", true));
        }
    }
}
