/*
 * Single click handler for the convert screen's buttons, where the kind given at construction
 * picks the action. Kind 0 goes back, and kinds 1 to 4 open SelectFileActivity with a select_type
 * extra. Kind 5 and every other kind open the image picker, but only when storage permission is
 * held; otherwise they ask for it. Each launched screen reports back to ConvertToolActivity
 * through startActivityForResult.
 */
package app.convert;

import android.content.Intent;
import android.view.View;

import com.obrirel.thanhimagepicker.activities.ImagePickerActivity;
import com.excel.spreadsheet.reader.activities.convert.ConvertToolActivity;
import com.excel.spreadsheet.reader.activities.convert.SelectFileActivity;

import app.files.FileUtils;

public final class ConvertToolClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; any value other than 0 to 5 falls through to the default single-pick
     * branch.
     */
    public final int kind;
    public final ConvertToolActivity activity;

    public ConvertToolClickListener(ConvertToolActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ConvertToolActivity convertToolActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = ConvertToolActivity.zero;
                convertToolActivity.onBackPressed();
                return;
            // Kinds 1, 2 and 3 differ only in select_type (62, 63, 64) and share request code 28,
            // so their results arrive under the same code.
            case 1:
                int i2 = ConvertToolActivity.zero;
                Intent intent = new Intent(convertToolActivity, SelectFileActivity.class);
                intent.putExtra("select_type", 62);
                convertToolActivity.startActivityForResult(intent, 28);
                return;
            case 2:
                int i3 = ConvertToolActivity.zero;
                Intent intent2 = new Intent(convertToolActivity, SelectFileActivity.class);
                intent2.putExtra("select_type", 63);
                convertToolActivity.startActivityForResult(intent2, 28);
                return;
            case 3:
                int i4 = ConvertToolActivity.zero;
                Intent intent3 = new Intent(convertToolActivity, SelectFileActivity.class);
                intent3.putExtra("select_type", 64);
                convertToolActivity.startActivityForResult(intent3, 28);
                return;
            // Kind 4 uses select_type 61 and a separate request code, 77.
            case 4:
                int i5 = ConvertToolActivity.zero;
                Intent intent4 = new Intent(convertToolActivity, SelectFileActivity.class);
                intent4.putExtra("select_type", 61);
                convertToolActivity.startActivityForResult(intent4, 77);
                return;
            case 5:
                int i6 = ConvertToolActivity.zero;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(convertToolActivity, "activity");
                FileUtils fileUtils = FileUtils.instance;
                // Open the image picker only when storage access is granted, otherwise ask for it
                if (FileUtils.hasStoragePermission(convertToolActivity)) {
                    convertToolActivity.startActivityForResult(new Intent(convertToolActivity, ImagePickerActivity.class), 2312);
                    return;
                } else {
                    // Only the permission request happens on this click; the picker is not opened
                    // here even if access is then granted.
                    FileUtils.requestStoragePermission(convertToolActivity);
                    return;
                }
            // Same permission gate as kind 5, but the picker is asked for a single image via
            // SINGLE_PICK and replies under request code 99 instead of 2312.
            default:
                int i7 = ConvertToolActivity.zero;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(convertToolActivity, "activity");
                FileUtils fileUtils2 = FileUtils.instance;
                if (FileUtils.hasStoragePermission(convertToolActivity)) {
                    convertToolActivity.startActivityForResult(new Intent(convertToolActivity, ImagePickerActivity.class).putExtra("SINGLE_PICK", true), 99);
                    return;
                } else {
                    FileUtils.requestStoragePermission(convertToolActivity);
                    return;
                }
        }
    }
}
