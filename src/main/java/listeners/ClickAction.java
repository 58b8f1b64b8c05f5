package listeners;

import android.app.Dialog;
import android.view.View;

/**
 * One click listener for several screens, told apart by kind. Kind 5 closes the file browser
 * (toolbar back), kind 6 closes the language screen, kind 11 closes the result screen, kind 7 asks for storage access from the
 * permission screen, kind 12 asks for storage access from the browser's permission panel. Kinds 8-10 (office viewer: go-to-page
 * cancel, conversion progress cancel, bottom-sheet close) dismiss the dialog given as target. Kind 3
 * (image picker camera cell) takes a photo for the picker.
 */
public final class ClickAction implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kinds not listed do nothing.
        switch (kind) {
            case 5:
                // The static helper runs the superclass back handling, not the activity's own
                // onBackPressed.
                com.excel.spreadsheet.reader.activities.FileBrowserActivity.superOnBackPressed(
                    (com.excel.spreadsheet.reader.activities.FileBrowserActivity) target);
                break;
            case 12:
                app.files.FileUtils.requestStoragePermission(
                    ((com.excel.spreadsheet.reader.widgets.FileBrowser) target).activity);
                break;
            case 11:
            case 6:
                ((android.app.Activity) target).finish();
                break;
            case 7:
                app.files.FileUtils.requestStoragePermission((android.app.Activity) target);
                break;
            case 3:
                // The image picker's camera cell: a photo for the picker's own request code.
                app.gallery.GalleryAdapter gallery = (app.gallery.GalleryAdapter) target;
                // The picker's onActivityResult must check 2312 to receive the photo.
                gallery.activity.startActivityForResult(new android.content.Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), 2312);
                break;
            case 8:
            case 9:
            case 10:
                ((Dialog) target).dismiss();
                break;
        }
    }
}
