package callbacks;

import java.io.File;

import app.files.FileUtils;
import com.excel.spreadsheet.reader.widgets.FileBrowser;
import fragments.FileListFragment;

/**
 * Row-click callback of FileListAdapter. Kind 3 (FileBrowser): opens folders in the browser and
 * files in their viewer; other kinds (a main-screen page): opens the file behind an interstitial.
 */
public final class FileItemCallback {
    public final Object owner;
    public final int kind;

    /**
     * owner must be a FileBrowser for kind 3 and a FileListFragment for any other kind, or
     * onItemClick throws ClassCastException.
     */
    public FileItemCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void onItemClick(File file) {
        if (kind == 3) {
            FileBrowser browser = (FileBrowser) owner;
            if (file.isDirectory()) {
                browser.navigateTo(file.getPath());
            } else {
                FileUtils.openFile(browser.activity, file, true, false, 0);
            }
        } else {
            // requireActivity throws IllegalStateException if the fragment is no longer attached.
            FileUtils.openFile(((FileListFragment) owner).requireActivity(), file, true, false, 0);
        }
    }
}
