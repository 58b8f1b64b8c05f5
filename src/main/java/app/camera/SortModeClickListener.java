/*
 * Handles a tap on one option of the sort popup built by MainMenuClickListener: it stores the
 * chosen mode in the pref_app preferences under SORT_MODE, reloads the current FileListFragment if
 * one exists, then dismisses the popup.
 */
package app.camera;

import android.view.View;
import android.widget.PopupWindow;

import com.excel.spreadsheet.reader.activities.MainActivity;

import fragments.FileListFragment;

/**
 * Onclick Listener for popup menu of sort mode
 */
public final class SortModeClickListener implements View.OnClickListener {
    public final PopupWindow popup;
    public final MainActivity activity;
    /**
     * The option this listener belongs to; it is stored not as is but mapped, 0 to 3, 1 to 1, 2 to
     * 2 and any other value to 0, so the option built with 3 saves 0.
     */
    public final int sortMode;

    public SortModeClickListener(MainActivity activity, PopupWindow popup, int sortMode) {
        this.sortMode = sortMode;
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {

        switch (sortMode) {
            case 0:
                // apply writes to disk in the background but updates the in-memory preferences at
                // once, so the reload right after already sees the new SORT_MODE.
                activity.getSharedPreferences("pref_app", 0).edit().putInt("SORT_MODE", 3).apply();
                FileListFragment fragment = activity.getCurrentFragment();
                if (fragment != null) {
                    fragment.reload(null);
                }

                popup.dismiss();
                break;
            case 1:
                activity.getSharedPreferences("pref_app", 0).edit().putInt("SORT_MODE", 1).apply();
                FileListFragment fragment2 = activity.getCurrentFragment();
                if (fragment2 != null) {
                    fragment2.reload(null);
                }
                popup.dismiss();
                break;
            case 2:
                activity.getSharedPreferences("pref_app", 0).edit().putInt("SORT_MODE", 2).apply();
                FileListFragment fragment3 = activity.getCurrentFragment();
                if (fragment3 != null) {
                    fragment3.reload(null);
                }
                popup.dismiss();
                break;
            default:
                activity.getSharedPreferences("pref_app", 0).edit().putInt("SORT_MODE", 0).apply();
                FileListFragment fragment4 = activity.getCurrentFragment();
                if (fragment4 != null) {
                    fragment4.reload(null);
                }
                popup.dismiss();
                break;
        }
    }
}
