/*
 * Covers the main screen after its file scan: how documents fill the seven pager pages, the sort
 * popup and its stored mode, search, and the drawer and toolbar buttons. It also checks lifecycle
 * cases around the delayed default-app offer and the static file-change signal. Its static helpers
 * write files, set all-files access, open a screen once its list has filled, and lay out a file's
 * row; the other main-screen tests reuse them. setUp writes four documents and one PNG before each
 * test.
 */
package com.excel.spreadsheet.reader.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.excel.spreadsheet.reader.R;
import com.excel.spreadsheet.reader.activities.FileBrowserActivity;
import com.excel.spreadsheet.reader.activities.LanguageActivity;
import com.excel.spreadsheet.reader.activities.MainActivity;
import com.excel.spreadsheet.reader.databases.AppDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RuntimeEnvironment;

import app.files.FileUtils;
import fragments.FileListFragment;

/** Main screen: scan into the pages, sort, search, drawer and toolbar actions. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /** The app's LiveData outlive a test: deliver what it posted before the looper is reset. */
    @org.junit.After
    public void deliverPosted() {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    MainActivity activity;

    /**
     * Writes size zero bytes under the emulated storage root and creates any folders in the name.
     * The sizes set the largest-first order.
     */
    public static File write(String name, int size) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /** All-files access for the app (API 30+ storage rule); mode is an AppOpsManager mode. */
    public static void storageAccess(int mode) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        // Ties the app's uid to its package, so the uid and package pair given to setMode matches
        // the app.
        shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        // The mode applies to OPSTR_MANAGE_EXTERNAL_STORAGE: MODE_ALLOWED grants all-files access
        // and MODE_ERRORED refuses it.
        shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode(
                android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    public static MainActivity open() throws Exception {
        // The recents and favourites outlive a test here: each main screen starts with none.
        AppDatabase.instance = null;
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables();
        // Access is granted before the activity is built, so its first scan can list the files.
        storageAccess(android.app.AppOpsManager.MODE_ALLOWED);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The scan completes asynchronously. The loop polls up to 50 times with 50 ms real sleeps
        // (about 2.5 s) and stops once the home page lists a file. It returns anyway if the list
        // never fills.
        for (int i = 0; i < 50 && activity.getHomeFragment() != null
                && activity.getHomeFragment().getListController().getItemCount() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return activity;
    }

    /** The file's row on the all-documents page, laid out as the screen shows it. */
    public static View row(MainActivity activity, File file) {
        androidx.recyclerview.widget.RecyclerView list = activity.getHomeFragment().getBinding().recyclerView;
        // Measuring and laying out at 1000 by 4000 pixels binds holders for the rows that fit.
        // Without this, findViewHolderForAdapterPosition finds none.
        list.measure(1000, 4000);
        list.layout(0, 0, 1000, 4000);
        // The file must be in the home page's list and within the laid-out height, or no holder is
        // found.
        int row = activity.getHomeFragment().getListController().getFiles().indexOf(file);
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    @Before
    public void setUp() throws Exception {
        // Sizes are 30, 10, 20 and 25 bytes, so largest-first order is b-report, z-memo, c-slides,
        // a-notes. The PNG is not a document.
        write("Docs/b-report.xlsx", 30);
        write("Docs/a-notes.docx", 10);
        write("c-slides.pdf", 20);
        write("Docs/Sub/z-memo.doc", 25);
        write("ignored.png", 5);
        activity = open();
    }

    @Test
    public void scanFillsThePagesAndTabsFollowThePager() {
        FileListFragment all = activity.getHomeFragment();
        // Four documents are found: the PNG is left out, and the Docs/Sub file shows nested
        // folders are scanned.
        assertEquals(4, FileUtils.foundFiles.size());
        assertEquals(4, all.getListController().getItemCount());
        assertEquals(7, activity.pendingFiles.size());
        FileListFragment word = activity.pendingFiles.get(3);
        // Page 3 holds the Word files, a-notes.docx and z-memo.doc.
        assertEquals(2, word.getListController().getItemCount());
        assertEquals(View.VISIBLE, activity.pendingFiles.get(5).getBinding().emptyLayout.getVisibility());
        // Tabs and pager follow each other both ways: tab 4 moves the pager, and pager item 6
        // selects tab 6.
        activity.getBinding().tabLayout.getTabAt(4).select();
        assertEquals(4, activity.getBinding().viewPager.getCurrentItem());
        activity.getBinding().viewPager.setCurrentItem(6);
        assertEquals(6, activity.getBinding().tabLayout.getSelectedTabPosition());
    }

    @Test
    public void sortPopupStoresTheModeAndResorts() {
        // Page 2 is the all-documents page that getHomeFragment returns.
        activity.getBinding().viewPager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        activity.getBinding().btnSort.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.sort_name_az).performClick();
        // Name A to Z is stored as SORT_MODE 3, and the list is re-sorted at once.
        assertEquals(3, activity.getSharedPreferences("pref_app", 0).getInt("SORT_MODE", -1));
        assertEquals("a-notes.docx", activity.getHomeFragment().getListController().getFiles().get(0).getName());
        activity.getBinding().btnSort.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sort_largest).performClick();
        // Largest first puts b-report.xlsx (30 bytes) ahead of z-memo at 25.
        assertEquals("b-report.xlsx", activity.getHomeFragment().getListController().getFiles().get(0).getName());
    }

    /** A page that becomes current shows the stored order, whichever page the sort was chosen on. */
    @Test
    public void sortReachesThePagesOffScreen() {
        assertEquals("a-notes.docx", sortOnAllThenFirstOnWord(R.id.sort_name_az));
        assertEquals("z-memo.doc", sortOnAllThenFirstOnWord(R.id.sort_largest));
    }

    /**
     * Picks a sort on the all-documents page, then returns the first name on the Word page. By
     * name that is a-notes.docx; by size it is z-memo.doc (25 bytes against 10).
     */
    private String sortOnAllThenFirstOnWord(int row) {
        activity.getBinding().viewPager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        activity.getBinding().btnSort.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(row).performClick();
        activity.getBinding().viewPager.setCurrentItem(3);
        ShadowLooper.idleMainLooper();
        return activity.pendingFiles.get(3).getListController().getFiles().get(0).getName();
    }

    /** Leaving the screen before the default-app offer (1.2 s) doesn't crash; the next open offers it again. */
    @Test
    public void leavingBeforeTheDefaultAppOfferIsSafe() throws Exception {
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The screen is paused, saved and stopped before the offer falls due, so no default_app
        // fragment must appear.
        controller.pause().saveInstanceState(new android.os.Bundle()).stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(null, controller.get().getSupportFragmentManager().findFragmentByTag("default_app"));
        controller.destroy();
        // A fresh screen still gets the offer after 2 s of looper time.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(again.getSupportFragmentManager().findFragmentByTag("default_app") != null);
    }

    /** A main screen that is gone no longer marks its pages for reload when files change. */
    @Test
    public void closedMainScreenNoLongerFollowsFileChanges() {
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause().stop().destroy();
        // Pages are cleared by hand, so a later true could only come from the change signal.
        for (FileListFragment page : controller.get().pendingFiles) {
            page.needsReload = false;
        }
        // fileLoadPending is static and outlives the activity. This toggle would mark the pages if
        // the destroyed screen still observed it.
        MainActivity.fileLoadPending.setValue(true);
        MainActivity.fileLoadPending.setValue(false);
        for (FileListFragment page : controller.get().pendingFiles) {
            assertFalse(page.needsReload);
        }
    }

    @Test
    public void searchFiltersByNameAndCloseRestores() {
        // Opening search also moves the pager to the all-documents page.
        activity.getBinding().flagView.performClick();
        assertEquals(2, activity.getBinding().viewPager.getCurrentItem());
        // Matching ignores case: "REPORT" finds b-report.xlsx only.
        activity.getBinding().editText.setText("REPORT");
        assertEquals(1, activity.getHomeFragment().getListController().getItemCount());
        activity.getBinding().editText.setText("zzz");
        // With no match, the info layout shows.
        assertEquals(View.VISIBLE, activity.getHomeFragment().getBinding().infoLayout.getVisibility());
        activity.getBinding().btnClearSearch.performClick();
        assertEquals(4, activity.getHomeFragment().getListController().getItemCount());
        activity.getBinding().btnCloseSearch.performClick();
        // One second of looper time lets the close complete before visibility is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, activity.getBinding().layoutSearch.getVisibility());
        assertEquals(View.VISIBLE, activity.getBinding().layoutToolbar.getVisibility());
    }

    @Test
    public void drawerAndToolbarActionsOpenTheirScreens() {
        activity.getBinding().extraView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // computeScroll settles the drawer's slide, so isDrawerVisible reflects the opened drawer.
        activity.getBinding().drawerLayout.computeScroll();
        assertTrue(activity.getBinding().drawerLayout.isDrawerVisible(android.view.Gravity.START));
        activity.getBinding().drawer.recyclerTop.performClick();
        assertEquals(LanguageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.getBinding().rightPanel.performClick();
        assertEquals(FileBrowserActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.getBinding().drawer.recyclerBottom.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        // Sharing goes through a chooser whose wrapped text ends with the package name.
        assertTrue(share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).endsWith(activity.getPackageName()));
        activity.getBinding().drawer.firstView.performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // Runs whatever the clicks left queued before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
