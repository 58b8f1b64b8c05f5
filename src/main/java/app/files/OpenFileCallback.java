package app.files;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

import app.ads.AdCompletionListener;

/**
 * Runs after the interstitial that FileUtils.openFile shows: records the file as recent, then
 * opens it. Kind 0 starts the PDF viewer, kind 1 goes through FileUtils.startIntent.
 */
public final class OpenFileCallback implements AdCompletionListener {
    public final Activity activity;
    public final File file;
    public final Intent intent;
    public final int kind;

    public OpenFileCallback(Activity activity, File file, Intent intent, int kind) {
        this.activity = activity;
        this.file = file;
        this.intent = intent;
        this.kind = kind;
    }

    @Override
    public void onStart() {
        // The file is recorded before the open, so the entry is stored even if starting the
        // activity throws.
        FileUtils.addRecent(activity, file);
        // Any kind other than 0 takes the FileUtils.startIntent path.
        if (kind == 0) {
            activity.startActivity(intent);
        } else {
            FileUtils.startIntent(intent, activity);
        }
    }
}
