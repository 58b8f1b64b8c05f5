/*
 * Handles the action buttons of the file details sheet, with the action code fixed at construction
 * choosing what a click does to the file. Code 0 adds or removes the file through FileUtils
 * depending on the fragment's isDefault flag. Code 1 asks the launcher to pin a shortcut that
 * opens the file, code 2 shares it, and any other code asks for confirmation before passing the
 * file to ConfirmDialogListener. Every branch reads state on the owning FileDetailsFragment, which
 * must still be attached when the click arrives, since requireActivity throws otherwise.
 */
package app.files;

import android.app.AlertDialog;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.IconCompat;
import androidx.fragment.app.FragmentActivity;

import com.excel.spreadsheet.reader.activities.MainActivity;
import com.excel.spreadsheet.reader.activities.handlers.HandleFileActivity;

import analytics.Analytics;
import app.binding.SummaryBinding;
import app.camera.ConfirmDialogListener;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import java.io.File;
import java.util.UUID;

public final class FileActionListener implements View.OnClickListener {
    public final int action;
    public final File file;
    public final FileDetailsFragment dialog;

    public FileActionListener(FileDetailsFragment fileDetailsFragment, File file, int action) {
        this.action = action;
        this.dialog = fileDetailsFragment;
        this.file = file;
    }

    @Override
    public final void onClick(View view) {
        final File file = this.file;
        final FileDetailsFragment dialog = this.dialog;
        switch (this.action) {
            case 0:
                // When isDefault is true, the file goes through removeRecentAndNotify. When it is
                // false, the file is inserted and the fragment's position is published to
                // MainActivity.selectedIndex.
                if (dialog.isDefault) {
                    FragmentActivity requireActivity = dialog.requireActivity();
                    FileUtils.removeRecentAndNotify(requireActivity, file, dialog.position);
                } else {
                    FragmentActivity requireActivity2 = dialog.requireActivity();
                    int position = dialog.position;
                    FileUtils.insertRecent(requireActivity2, file);
                    MainActivity.selectedIndex.setValue(position);
                }
                // The flag is flipped only after the FileUtils call, and the icon is then picked
                // from the new value, so it matches the state just entered.
                dialog.isDefault = !dialog.isDefault;
                SummaryBinding binding = dialog.getBinding();
                int iconRes = dialog.isDefault ? 2131165622 : 2131165621;
                binding.iconOne.setImageResource(iconRes);
                return;
            case 1:
                FragmentActivity requireActivity3 = dialog.requireActivity();
                // A pin is attempted only when the launcher supports pin requests and the path is
                // a regular file; directories and missing paths go straight to dismissal.
                if (requireActivity3.getSystemService(ShortcutManager.class).isRequestPinShortcutSupported() && file.isFile()) {
                    try {
                        Uri fromFile = Uri.fromFile(file);
                        Intent[] intentArr = new Intent[1];
                        Intent intent = new Intent(requireActivity3, HandleFileActivity.class);
                        intentArr[0] = intent;
                        intent.setAction("android.intent.action.VIEW");
                        intent.setDataAndType(fromFile, "application/pdf");
                        TaskStackBuilder create = TaskStackBuilder.create(requireActivity3);
                        create.addNextIntentWithParentStack(intent);
                        intent.setFlags(335544320);
                        // Each click makes a fresh random ID, so pinning the same file twice
                        // yields two separate shortcuts rather than updating one.
                        String uuid = UUID.randomUUID().toString();
                        ShortcutInfoCompat.Builder shortcutBuilder = new ShortcutInfoCompat.Builder(requireActivity3, uuid);
                        shortcutBuilder.setIntents(intentArr);
                        shortcutBuilder.setShortLabel(file.getName());
                        int fileIconRes = FileUtils.getFileIconRes(file);
                        shortcutBuilder.setIcon(IconCompat.createWithResource(requireActivity3.getResources(), requireActivity3.getPackageName(), fileIconRes));
                        // build() throws on an empty label or no intent, into the catch below, so a
                        // bad shortcut is logged and skipped rather than crashing the click.
                        ShortcutManagerCompat.requestPinShortcut(requireActivity3, shortcutBuilder.build(), null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The sheet closes whether or not the pin request was made or succeeded.
                dialog.dismiss();
                return;
            case 2:
                try {
                    FragmentActivity requireActivity4 = dialog.requireActivity();
                    // First tries a content URI from the FileProvider whose authority is the
                    // package name plus ".provider". getUriForFile throws when the path lies
                    // outside the provider's configured roots, which leads to the fallback below.
                    Uri contentUri = FileProvider.getUriForFile(requireActivity4, Analytics.getContext().getPackageName() + ".provider", new File(file.getPath()));
                    FragmentActivity requireActivity5 = dialog.requireActivity();
                    FileUtils.shareFile(requireActivity5, contentUri);
                    return;
                } catch (Exception e) {
                    try {
                        Uri fromFile2 = Uri.fromFile(new File(file.getPath()));
                        FragmentActivity requireActivity6 = dialog.requireActivity();
                        FileUtils.shareFile(requireActivity6, fromFile2);
                        return;
                    } catch (Exception e1) {
                        Toast.makeText(dialog.requireActivity(), dialog.getString(2131886700), 0).show();
                        return;
                    }
                }
            default:
                // Any other code asks first. Only Yes reaches ConfirmDialogListener, with code 1
                // and the file, while No closes the prompt through DismissListener; the sheet
                // itself stays open.
                new AlertDialog.Builder(dialog.requireActivity()).setTitle(
                        dialog.getString(2131886148)).setMessage(dialog.getString(2131886315)).setPositiveButton("Yes", new ConfirmDialogListener(1, dialog, file)).setNegativeButton("No", new DismissListener()).show();
                return;
        }
    }
}
