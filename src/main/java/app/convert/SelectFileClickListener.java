/*
 * Click handler for SelectFileActivity, where the kind picks the action: kind 0 goes back and any
 * other kind confirms the current choice. Confirming reads the selected position from the
 * activity's FileAdapter. If a file is chosen, its path goes back to the caller as the file_path
 * extra with RESULT_OK and the activity finishes; with no choice it only shows a toast.
 */
package app.convert;

import adapters.FileAdapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.excel.spreadsheet.reader.activities.convert.SelectFileActivity;

import java.io.File;

public final class SelectFileClickListener implements View.OnClickListener {
    public final int kind;
    public final SelectFileActivity activity;

    public SelectFileClickListener(SelectFileActivity selectFileActivity, int i) {
        this.kind = i;
        this.activity = selectFileActivity;
    }

    @Override
    public final void onClick(View view) {
        SelectFileActivity selectFileActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = SelectFileActivity.STABILITY;
                selectFileActivity.onBackPressed();
                return;
            default:
                int i2 = SelectFileActivity.STABILITY;
                FileAdapter fileAdapter = selectFileActivity.adapter;
                // The adapter is a late-initialised property, and reading it before it is set
                // throws UninitializedPropertyAccessException, so the throw null after it is never
                // reached.
                if (fileAdapter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                } else if (fileAdapter.selectedPosition != -1) {
                    // Return the selected file's path to the caller
                    Intent intent = new Intent();
                    FileAdapter fileAdapter2 = selectFileActivity.adapter;
                    if (fileAdapter2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // Example: with selectedPosition 2, the path of the third entry in files is
                    // returned.
                    String path = fileAdapter2.files.get(fileAdapter2.selectedPosition).getPath();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                    intent.putExtra("file_path", path);
                    selectFileActivity.setResult(-1, intent);
                    selectFileActivity.finish();
                    return;
                } else {
                    // A selectedPosition of -1 means nothing is chosen; the activity stays open
                    // and no result is set.
                    Toast.makeText(selectFileActivity, selectFileActivity.getString(2131886594), 0).show();
                    return;
                }
        }
    }
}
