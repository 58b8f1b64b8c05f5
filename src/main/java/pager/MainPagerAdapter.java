/*
 * Feeds seven file-list pages to the main pager, records each live page in the activity's
 * pendingFiles, and tracks the page on screen.
 */
package pager;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.excel.spreadsheet.reader.activities.MainActivity;

import fragments.FileListFragment;

/** The seven pages of the main screen; each page it creates or restores goes into pendingFiles. */
public final class MainPagerAdapter extends FragmentPagerAdapter {
    public final MainActivity activity;
    public Fragment currentFragment;

    public MainPagerAdapter(MainActivity activity, FragmentManager fragmentManager) {
        // Pages off screen are held at started, not resumed.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return 7;
    }

    @Override
    public Fragment getItem(int position) {
        return FileListFragment.newInstance(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class reuses a fragment the FragmentManager already holds, e.g. after a
        // restore, and calls getItem only otherwise.
        FileListFragment fragment = (FileListFragment) super.instantiateItem(container, position);
        // The pager may ask for a page again; this check keeps it listed once.
        if (!activity.pendingFiles.contains(fragment)) {
            // Kept in page order, so pendingFiles.get(2) is the third page once the pages exist.
            int index = 0;
            // Stops at the first entry whose getKind() is not below position: with 0, 1, 3 listed,
            // page 2 goes in at index 2.
            while (index < activity.pendingFiles.size() && activity.pendingFiles.get(index).getKind() < position) {
                index++;
            }
            activity.pendingFiles.add(index, fragment);
        }
        return fragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        currentFragment = (Fragment) object;
    }
}
