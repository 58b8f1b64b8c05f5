/*
 * Checks AppActivity, the office document viewer, opened either through FileUtils.openFile from a
 * bare host activity or from a row on the main screen's document list. Each helper captures the
 * intent the opener starts, builds AppActivity from it and idles the main looper so loading
 * finishes before any assertion. Tests drive the toolbar views through binding and read state back
 * from binding texts, fields of activity.application, dialogs and the "pref_app" shared
 * preferences. The conversion test also starts ConversionServer and initialises OpenAIServer
 * before tapping.
 */
package com.excel.spreadsheet.reader.activities.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.excel.spreadsheet.reader.R;
import com.excel.spreadsheet.reader.activities.MainActivity;
import com.excel.spreadsheet.reader.apis.ConvertClientTest;
import com.excel.spreadsheet.reader.apis.OpenAIServer;
import com.excel.spreadsheet.reader.main.MainScreenTest;
import com.wxiwei.office.Constant;
import com.wxiwei.office.wp.control.Word;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.BreakType;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import app.files.FileUtils;
import server.ConversionServer;

@RunWith(RobolectricTestRunner.class)
public class OfficeViewerTest {
    /** Opens a text document the way the file lists do (FileUtils.openFile, no ad). */
    static AppActivity open(boolean fromHandle) throws Exception {
        // The text holds one form feed, and the tests expect it to open as two pages, titled "1 /
        // 2" and then "2 / 2".
        return open(fromHandle, "notes.txt", "hello office,\fhello again".getBytes());
    }

    static AppActivity open(boolean fromHandle, String name, byte[] content) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        File file = new File(host.getFilesDir(), name);
        Files.write(file.toPath(), content);
        // openFile only records the start on the host. The intent is taken from the host's shadow
        // and given isFromHandle before AppActivity is built.
        FileUtils.INSTANCE.openFile(host, file, false, false, 0);
        Intent intent = shadowOf(host).getNextStartedActivity().putExtra("isFromHandle", fromHandle);
        AppActivity activity = Robolectric.buildActivity(AppActivity.class, intent).setup().get();
        // Idling runs the posted loading work so that page titles and views are set.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void opensTheDocumentWithItsNameAndPageTitle() throws Exception {
        AppActivity activity = open(false);
        assertEquals("notes.txt", activity.binding.subtitleText.getText().toString());
        assertTrue(activity.binding.panelLeft.getChildAt(0) instanceof Word);
        assertEquals("1 / 2", activity.binding.titleText.getText().toString());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.banner)).getChildCount());
    }

    @Test
    public void searchRowFindsTextAndReportsMisses() throws Exception {
        AppActivity activity = open(false);
        activity.binding.searchIcon.performClick();
        assertEquals(View.VISIBLE, activity.binding.bottomRow.getVisibility());
        EditText input = activity.binding.noteInput;
        input.setText("again");
        input.onEditorAction(6);
        // A visible overlay marks a hit. A miss hides the overlay and shows the txt_doc_not_find
        // toast.
        assertEquals(View.VISIBLE, activity.binding.overlayLayout.getVisibility());
        input.setText("absent");
        input.onEditorAction(6);
        assertEquals(View.GONE, activity.binding.overlayLayout.getVisibility());
        assertEquals(activity.getString(R.string.txt_doc_not_find), ShadowToast.getTextOfLatestToast());
        // The test expects the search row to be hidden only after two back presses.
        activity.binding.backButton.performClick();
        activity.binding.backButton.performClick();
        assertEquals(View.GONE, activity.binding.bottomRow.getVisibility());
    }

    /** Types the text into the search row and says whether the viewer reports a match. */
    static boolean finds(AppActivity activity, String text) {
        // The overlay is read right after the editor action, so this relies on the search
        // finishing synchronously.
        activity.binding.noteInput.setText(text);
        activity.binding.noteInput.onEditorAction(6);
        return activity.binding.overlayLayout.getVisibility() == View.VISIBLE;
    }

    /** Opens the file from its row on the main screen's all-documents page. */
    static AppActivity openFromMainList(MainActivity main, File file) {
        // The row click starts AppActivity for a result, and that intent is reused to build the
        // viewer.
        MainScreenTest.row(main, file).performClick();
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        AppActivity activity = Robolectric.buildActivity(AppActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void officeDocumentsShowTheirPagesAndFindTheirText() throws Exception {
        // The placeholder file is overwritten below with real POI content under the same name.
        File docx = MainScreenTest.write("birds.docx", 0);
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(docx)) {
            XWPFRun run = doc.createParagraph().createRun();
            run.setText("Storks");
            // The page break puts "Two pelicans" on page 2, so the title reads "1 / 2" on open and
            // "2 / 2" after the search moves to the match.
            run.addBreak(BreakType.PAGE);
            doc.createParagraph().createRun().setText("Two pelicans");
            doc.write(out);
        }
        File xlsx = MainScreenTest.write("birds.xlsx", 0);
        try (XSSFWorkbook book = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(xlsx)) {
            book.createSheet("Ducks");
            // The first sheet is empty and the second holds Flamingo, so the count is 2 and a
            // match moves to page 2.
            book.createSheet("Waders").createRow(0).createCell(0).setCellValue("Flamingo");
            book.write(out);
        }
        MainActivity main = MainScreenTest.open();
        AppActivity activity = openFromMainList(main, docx);
        assertEquals("1 / 2", activity.binding.titleText.getText().toString());
        activity.binding.searchIcon.performClick();
        assertTrue(finds(activity, "pelicans"));
        assertEquals("2 / 2", activity.binding.titleText.getText().toString());
        // The current view is a TextView whose text includes the matched paragraph.
        assertTrue(((TextView) activity.application.getView()).getText().toString().contains("Two pelicans"));
        assertFalse(finds(activity, "absent"));

        // The viewer titles only word-processing pages with "n / N"; a sheet is a page of the stand-in.
        activity = openFromMainList(main, xlsx);
        assertEquals(2, activity.application.getPagesCount());
        activity.binding.searchIcon.performClick();
        assertTrue(finds(activity, "Flamingo"));
        assertEquals(2, activity.application.getCurrentPageNumber());
        assertFalse(finds(activity, "absent"));
    }

    @Test
    public void toolbarTogglesViewModesRotationAndTheme() throws Exception {
        AppActivity activity = open(false);
        activity.binding.tertiaryButton.performClick();
        assertEquals(1, activity.application.pageMode);
        activity.binding.headerLayout.performClick();
        assertEquals(4, activity.application.viewMode);
        activity.binding.closeIcon.performClick();
        assertEquals(0, activity.getRequestedOrientation());
        activity.binding.thumbnailImage.performClick();
        // The theme toggle both stores doctheme_pref and sets the static Constant.isDarkTheme.
        assertTrue(activity.getSharedPreferences("pref_app", 0).getBoolean("doctheme_pref", false));
        assertTrue(Constant.isDarkTheme);
        activity.binding.resetIcon.performClick();
        // Sharing wraps an ACTION_SEND whose stream is the viewer's own fileUri inside a chooser.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(activity.fileUri, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void menuSheetStoresOrientationAndScrollMode() throws Exception {
        AppActivity activity = open(false);
        activity.binding.previewImage.performClick();
        // The menu sheet is a dialog, so it is fetched again with getLatestDialog after each open.
        // Its ids are used as they stand.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(0x7f090215).performClick();
        SharedPreferences prefs = activity.getSharedPreferences("pref_app", 0);
        assertEquals(1, prefs.getInt("orientation", 0));
        assertEquals(1, activity.application.movingPosition);
        // Reopening the sheet shows that its label follows the stored orientation.
        activity.binding.previewImage.performClick();
        sheet = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(0x7f120128), ((TextView) sheet.findViewById(0x7f0903bc)).getText().toString());
        sheet.findViewById(0x7f090216).performClick();
        assertEquals(1, prefs.getInt("scroll_mode", 0));
        assertEquals(0, activity.application.viewMode);
    }

    @Test
    public void goToPageMovesToAValidPageOnly() throws Exception {
        AppActivity activity = open(false);
        // The entries are a valid page, a page past the two-page count, an empty string and a
        // number beyond int range. Each must close the dialog, and after the jump to page 2 none
        // of the invalid entries moves the title off "2 / 2".
        for (String entry : new String[]{"2", "9", "", "99999999999"}) {
            activity.binding.footerLayout.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.etPageNumber)).setText(entry);
            dialog.findViewById(R.id.btnOk).performClick();
            assertFalse(dialog.isShowing());
            assertEquals("2 / 2", activity.binding.titleText.getText().toString());
        }
    }

    @Test
    public void convertsTheOpenDocumentToPdfOnTheServer() throws Exception {
        ConversionServer.start();
        OpenAIServer.INSTANCE.init(RuntimeEnvironment.getApplication());
        ByteArrayOutputStream docx = new ByteArrayOutputStream();
        try (XWPFDocument doc = new XWPFDocument()) {
            doc.createParagraph().createRun().setText("Quarterly report");
            doc.write(docx);
        }
        AppActivity activity = open(false, "report.docx", docx.toByteArray());
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The downloads folder is created so the converted PDF has somewhere to go.
        downloads.mkdirs();
        activity.binding.bodyLayout.performClick();
        // The tap shows a progress dialog. Once it closes, exactly one Converted-*.pdf must be in
        // downloads.
        Dialog progress = ShadowDialog.getLatestDialog();
        ConvertClientTest.await(() -> !progress.isShowing());
        String[] pdfs = downloads.list((dir, n) -> n.startsWith("Converted-") && n.endsWith(".pdf"));
        assertEquals(1, pdfs.length);
    }

    @Test
    public void backFromAHandlerOpensTheMainScreen() throws Exception {
        // Opening with isFromHandle set makes the logo start MainActivity and finish the viewer.
        AppActivity activity = open(true);
        activity.binding.logoImage.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
