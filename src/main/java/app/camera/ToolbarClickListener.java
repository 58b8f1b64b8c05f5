/*
 * Shared click handler for the camera toolbar, with the action code fixed at construction. Closing
 * defers to the activity's back handling. Importing opens a single-image picker when storage
 * permission is granted and requests the permission otherwise. The default action sends every Uri
 * collected in CapturedImages.uris to uCrop's multiple-image screen, whose result comes back under
 * multiCropRequestCode.
 */
package app.camera;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.obrirel.thanhimagepicker.activities.ImagePickerActivity;
import com.excel.spreadsheet.reader.activities.CameraActivity;
import com.yalantis.ucrop.UCropMultipleActivity;

import analytics.Analytics;
import app.files.CapturedImages;
import app.files.FileUtils;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

public final class ToolbarClickListener implements View.OnClickListener {

    /**
     * Set at construction and never changed, so a given instance always performs the same action.
     */
    public final int action;
    public final CameraActivity activity;

    public ToolbarClickListener(CameraActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    // 0 closes the camera, 1 imports an image, any other value opens the batch crop screen.
    @Override
    public final void onClick(View view) {
        CameraActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                String closeTag = CameraActivity.TAG;
                Analytics.logEvent("action_close_camera");
                // onBackPressed lets the activity's own back handling decide what closing does.
                activity.onBackPressed();
                return;
            }
            case 1: {
                String importTag = CameraActivity.TAG;
                Analytics.logEvent("action_import_image");
                Intrinsics.checkNotNullParameter(activity, "activity");
                if (FileUtils.hasStoragePermission(activity)) {
                    // The picker result returns under request code 2, with SINGLE_PICK set to
                    // true.
                    activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class).putExtra("SINGLE_PICK", true), 2);
                } else {
                    // Without permission only the request is made; the picker is not opened on
                    // this click.
                    FileUtils.requestStoragePermission(activity);
                }
                return;
            }
            default: {
                String cropTag = CameraActivity.TAG;
                // Output goes to a new cache file whose name is "temp-crops", then a random UUID,
                // then ".png".
                Uri outputUri = Uri.fromFile(new File(activity.getCacheDir(), "temp-crops" + UUID.randomUUID() + ".png"));
                Bundle options = new Bundle();
                options.putInt("elmago.UcropToolbarCancelDrawable", 2131165586);
                options.putString("elmago.UcropToolbarTitleText", "Edit image");
                ArrayList inputUris = CapturedImages.uris;
                Intent intent = new Intent();
                Bundle extras = new Bundle();
                // The shared list itself goes into the extras, so it holds whatever pages tab 2
                // collected; an empty list is sent as is.
                extras.putParcelableArrayList("elmago.InputUriArray", inputUris);
                extras.putParcelable("elmago.OutputUri", outputUri);
                extras.putAll(options);
                // The intent is built by hand with the input-array and output-Uri keys, rather
                // than through UCrop.of.
                intent.setClass(activity, UCropMultipleActivity.class);
                intent.putExtras(extras);
                activity.startActivityForResult(intent, activity.multiCropRequestCode);
                return;
            }
        }
    }
}
