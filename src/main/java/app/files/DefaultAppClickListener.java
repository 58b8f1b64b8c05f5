/*
 * Handles the two controls of the default-app dialog: action 0 dismisses the fragment, and every
 * other value opens a bundled sample spreadsheet with a view intent so the user can pick an app
 * for it. Any failure along that path, checked or not, is rethrown unchecked from onClick.
 */
package app.files;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import java.io.File;

public final class DefaultAppClickListener implements View.OnClickListener {
    /**
     * Set by DefaultAppFragment when it builds the listener: 0 for the close icon, 1 for the
     * action text.
     */
    public final int action;
    public final DefaultAppFragment fragment;

    public DefaultAppClickListener(DefaultAppFragment defaultAppFragment, int action) {
        this.action = action;
        this.fragment = defaultAppFragment;
    }

    @Override
    public final void onClick(View view) {
        try {
            switch (this.action) {
                case 0:
                    this.fragment.dismiss();
                    break;
                default:
                    DefaultAppFragment defaultAppFragment = this.fragment;
                    FragmentActivity activity = defaultAppFragment.requireActivity();
                    String samplePath = FileUtils.copyAssetToCache(activity, "File Sample.xlsx");
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.putExtra("set_default", true);
                    File file = new File(samplePath);
                    // If nothing exists at the returned path yet, an empty file is created so
                    // getUriForFile has a file to map.
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    // getUriForFile only resolves when the manifest declares a FileProvider with
                    // the authority packageName + ".provider" covering this path; otherwise it
                    // throws IllegalArgumentException, which leaves onClick through sneakyThrow.
                    intent.setDataAndType(FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(samplePath)), "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
                    // 1073741824 is Intent.FLAG_ACTIVITY_NO_HISTORY, so the opened viewer does not
                    // stay in the back stack; the viewer may read the shared sample.
                    intent.setFlags(1073741824 | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Context context = defaultAppFragment.requireActivity();
                    // The flag is written before the activity starts, so it is stored even if
                    // startActivity then throws, for example ActivityNotFoundException when no app
                    // handles the spreadsheet type.
                    context.getSharedPreferences("pref_app", 0).edit().putBoolean("is_default", true).apply();
                    defaultAppFragment.startActivity(intent);
                    break;
            }
        } catch (Throwable thrown) {
            // onClick cannot declare checked exceptions, so IOException from createNewFile passes
            // through sneakyThrow; the throw keyword only tells the compiler the method ends here.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
