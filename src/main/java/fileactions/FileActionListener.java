package fileactions;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import app.files.FileUtils;

/**
 * The result screen's two panels: kind 0 opens the file, kind 1 shares it (through the app's
 * FileProvider, or a plain file Uri when the provider cannot serve it).
 */
public final class FileActionListener implements View.OnClickListener {
    public final Activity activity;
    public final File file;
    public final int kind;

    public FileActionListener(Activity activity, File file, int kind) {
        this.activity = activity;
        this.file = file;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            FileUtils.openFileWithDefaults(this.activity, this.file);
            return;
        }
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(this.activity, this.activity.getPackageName() + ".provider", this.file);
        } catch (Exception e) {
            uri = Uri.fromFile(this.file);
        }
        FileUtils.shareFile(this.activity, uri);
    }
}
