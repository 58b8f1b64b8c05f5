/*
 * Exercises the document actions of the main screen: opening files by type, the recents list, the
 * per-file details sheet, and the file browser with its all-files access panel. setUp writes a
 * sheet at the storage root and a PDF inside a Docs folder, giving the browser test a folder to
 * enter. Effects are read back from started intents, preferences, the recents list and the
 * shortcut manager.
 */
package com.excel.spreadsheet.reader.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;


import com.excel.spreadsheet.reader.activities.FileBrowserActivity;
import com.excel.spreadsheet.reader.activities.MainActivity;
import com.excel.spreadsheet.reader.activities.PDFViewEditorActivity;
import com.excel.spreadsheet.reader.activities.office.AppActivity;
import com.excel.spreadsheet.reader.databases.AppDatabase;
import com.excel.spreadsheet.reader.widgets.FileBrowser;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import app.files.FileUtils;
import app.files.FileDetailsFragment;
import counter.AdCounter;

/** Opening documents, recents and favourites, the details sheet, the file browser. */
@RunWith(RobolectricTestRunner.class)
public class MainFilesTest {
    /** The app's LiveData outlive a test: deliver what it posted before the looper is reset. */
    @org.junit.After
    public void deliverPosted() {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    File pdf;
    File sheet;

    @Before
    public void setUp() throws Exception {
        AppDatabase.instance = null;
        pdf = MainScreenTest.write("Docs/c-slides.pdf", 20);
        sheet = MainScreenTest.write("b-report.xlsx", 30);
    }

    @Test
    public void openFileRoutesByTypeAndRecordsRecentFirst() throws Exception {
        MainActivity activity = MainScreenTest.open();
        // Resetting the counter means the single open below must bring it to exactly 1.
        AdCounter.count = 0;
        // With these arguments the PDF goes to the PDF viewer by a plain start, not for a result.
        FileUtils.openFile(activity, pdf, true, false, 0);
        assertEquals(PDFViewEditorActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, AdCounter.count);
        assertEquals(pdf.getPath(), FileUtils.getRecents(activity).get(0).path);
        // The sheet opens in AppActivity for a result, and the last argument arrives as START_PAGE
        // (3 here).
        FileUtils.openFile(activity, sheet, false, false, 3);
        Intent office = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AppActivity.class.getName(), office.getComponent().getClassName());
        assertEquals(3, office.getIntExtra("START_PAGE", 0));
        assertEquals(sheet.getPath(), FileUtils.getRecents(activity).get(0).path);
        // Adding an existing recent again keeps two entries and moves it to the front, so recents
        // hold no duplicates.
        FileUtils.addRecent(activity, pdf);
        assertEquals(2, FileUtils.getRecents(activity).size());
        assertEquals(pdf.getPath(), FileUtils.getRecents(activity).get(0).path);
        // The page lists refresh through posted updates. Once the looper delivers them, the first
        // page shows both recents.
        ShadowLooper.idleMainLooper();
        assertEquals(2, activity.pendingFiles.get(0).getListController().getItemCount());
    }

    /** The details sheet, as the "more" button of the file's row on the all-documents page opens it. */
    static FileDetailsFragment showSheet(MainActivity activity, File file) {
        // The row has to be laid out first, which row() does. The sheet appears as the
        // "bottom_fragment" fragment once the looper runs.
        MainScreenTest.row(activity, file).findViewById(com.excel.spreadsheet.reader.R.id.btn_more).performClick();
        ShadowLooper.idleMainLooper();
        return (FileDetailsFragment) activity.getSupportFragmentManager().findFragmentByTag("bottom_fragment");
    }

    @Test
    public void detailsSheetStarsSharesPinsAndDeletes() throws Exception {
        MainActivity activity = MainScreenTest.open();
        FileDetailsFragment sheetFragment = showSheet(activity, sheet);
        assertEquals("b-report.xlsx", sheetFragment.getBinding().valueTwo.getText().toString());
        // The third row makes the file a recent.
        sheetFragment.getBinding().thirdRow.performClick();
        assertTrue(FileUtils.isRecent(activity, sheet));
        // The fifth row shares the file through a chooser.
        sheetFragment.getBinding().fifthRow.performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        // The second row asks for confirmation first. Only the positive button deletes, and
        // deleting also drops the file from recents.
        sheetFragment.getBinding().secondRow.performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(sheet.exists());
        assertFalse(FileUtils.isRecent(activity, sheet));
        // The title row of the PDF's sheet pins a launcher shortcut labelled with the file name.
        showSheet(activity, pdf).getBinding().titleText.performClick();
        android.content.pm.ShortcutManager shortcuts = activity.getSystemService(android.content.pm.ShortcutManager.class);
        assertEquals("c-slides.pdf", shortcuts.getPinnedShortcuts().get(0).getShortLabel().toString());
    }

    @Test
    public void browserListsOpensFoldersAndClimbsBack() {
        MainScreenTest.storageAccess(android.app.AppOpsManager.MODE_ALLOWED);
        FileBrowserActivity activity = Robolectric.buildActivity(FileBrowserActivity.class).setup().get();
        FileBrowser browser = (FileBrowser) activity.getBinding().fileBrowser;
        // The browser starts at the storage root, where the sheet was written.
        assertTrue(browser.adapter.getFiles().contains(sheet));
        File docs = pdf.getParentFile();
        browser.adapter.getListener().onItemClick(docs);
        assertEquals(docs.getPath(), browser.getCurrentURL());
        // Inside a folder, the first entry is the "..." item for going up.
        assertEquals("...", browser.adapter.getFiles().get(0).getName());
        browser.adapter.getListener().onItemClick(pdf);
        assertEquals(PDFViewEditorActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The first back climbs from Docs to the base folder. A second back at the base finishes
        // the activity without starting anything.
        activity.onBackPressed();
        assertEquals(activity.baseURL, browser.getCurrentURL());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void browserPanelAsksForAccessAndListsAfterGrant() {
        // MODE_ERRORED refuses all-files access, so the browser shows its permission panel instead
        // of a listing.
        MainScreenTest.storageAccess(android.app.AppOpsManager.MODE_ERRORED);
        org.robolectric.android.controller.ActivityController<FileBrowserActivity> controller =
                Robolectric.buildActivity(FileBrowserActivity.class).setup();
        FileBrowser browser = (FileBrowser) controller.get().getBinding().fileBrowser;
        assertEquals(android.view.View.VISIBLE, browser.permissionView.getVisibility());
        browser.findViewById(com.excel.spreadsheet.reader.R.id.btn_enable_access).performClick();
        assertEquals(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                shadowOf(controller.get()).getNextStartedActivityForResult().intent.getAction());
        MainScreenTest.storageAccess(android.app.AppOpsManager.MODE_ALLOWED);
        // The grant is picked up on resume, which hides the panel and lists the files.
        controller.pause().resume();
        assertEquals(android.view.View.GONE, browser.permissionView.getVisibility());
        assertTrue(browser.adapter.getFiles().contains(sheet));
    }
}
