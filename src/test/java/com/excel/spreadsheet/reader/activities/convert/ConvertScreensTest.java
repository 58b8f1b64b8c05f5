/*
 * Checks the convert tool screen under Robolectric, from each tile tap to the file a conversion
 * leaves behind. Tile taps are checked by the intent and request code they start. Picker and
 * chooser results are then fed straight back through onActivityResult with those request codes.
 * Conversions run against ConversionServer, which is started once for the class, and the tests
 * poll with await until an output file appears in the downloads, documents, files or cache folder.
 * Images lets picked image Uris resolve to real PNG files in the cache, and the chooser and result
 * screens are also driven directly.
 */
package com.excel.spreadsheet.reader.activities.convert;

import static com.excel.spreadsheet.reader.apis.ConvertClientTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.excel.spreadsheet.reader.R;
import com.excel.spreadsheet.reader.activities.PDFViewEditorActivity;
import com.excel.spreadsheet.reader.activities.result.ScanResultActivity;
import com.obrirel.thanhimagepicker.activities.ImagePickerActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.files.FileUtils;
import server.ConversionServer;

@RunWith(RobolectricTestRunner.class)
public class ConvertScreensTest {
    /** A picker's image Uris: content://convert.test.images/<path>, with the _data column. */
    public static final class Images extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"_data"});
            cursor.addRow(new Object[] {uri.getPath()});
            return cursor;
        }
        /**
         * Every Uri reports image/png, which matches the PNG files that image() writes.
         */
        public String getType(Uri uri) { return "image/png"; }
        /**
         * Insert, delete and update do nothing, because the picker flow only reads.
         */
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * The server is started once before any test, and the office-to-PDF flow depends on it.
     */
    @BeforeClass
    public static void server() throws Exception {
        ConversionServer.start();
    }

    /**
     * setup() runs create, start and resume, so the tile views exist before they are clicked.
     */
    private static ConvertToolActivity screen() {
        return Robolectric.buildActivity(ConvertToolActivity.class).setup().get();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Overwrites any cache file of the same name and returns it so callers can set its
     * lastModified.
     */
    private static File file(String name, byte[] data) throws Exception {
        File f = new File(app().getCacheDir(), name);
        Files.write(f.toPath(), data);
        return f;
    }

    /**
     * A new TYPE_INT_RGB image is all zero pixels, so this writes a black w×h PNG. The Uri pairs
     * the Images authority with the file's absolute path, so the provider's _data row points back
     * to this file.
     */
    private static Uri image(String name, int w, int h) throws Exception {
        File f = new File(app().getCacheDir(), name);
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", f);
        return Uri.parse("content://convert.test.images" + f.getPath());
    }

    /**
     * Delivers RESULT_OK with the given data under the request code directly, without running the
     * started activity.
     */
    private static void result(Activity activity, int code, Intent data) {
        shadowOf(activity).callOnActivityResult(code, Activity.RESULT_OK, data);
    }

    /**
     * Skips any folder whose listFiles is null and keeps the prefixed file with the latest
     * lastModified. Because of >=, a tie goes to the file seen later. Returns null when nothing
     * matches, which the await conditions read as not done yet.
     */
    private static File newest(String prefix, File... dirs) {
        File found = null;
        for (File dir : dirs) {
            for (File f : dir.listFiles() == null ? new File[0] : dir.listFiles()) {
                if (f.getName().startsWith(prefix) && (found == null || f.lastModified() >= found.lastModified())) {
                    found = f;
                }
            }
        }
        return found;
    }

    /**
     * Sets the manage_external_storage app-op for this uid and package, so the Excel tile sees
     * all-files access as granted or refused.
     */
    private static void allFilesAccess(int mode) {
        shadowOf((AppOpsManager) app().getSystemService(Context.APP_OPS_SERVICE))
                .setMode("android:manage_external_storage", Process.myUid(), app().getPackageName(), mode);
    }

    @Test
    public void tilesStartTheFlowsTheirCodeSetsOut() {
        ConvertToolActivity activity = screen();
        // Each row holds the tile's view id, the expected select_type extra and the expected
        // request code. The first three tiles share request code 28, and the image tile uses 77.
        int[][] tiles = {{R.id.option_word, 62, 28}, {R.id.option_csv, 63, 28}, {R.id.option_ppt, 64, 28}, {R.id.option_image, 61, 77}};
        for (int[] tile : tiles) {
            activity.findViewById(tile[0]).performClick();
            // This call consumes the recorded start, so each pass sees only its own tile's intent.
            ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(SelectFileActivity.class.getName(), next.intent.getComponent().getClassName());
            assertEquals(tile[1], next.intent.getIntExtra("select_type", -1));
            assertEquals(tile[2], next.requestCode);
        }
        // With an external dir registered and access ignored, the Excel tile starts something
        // under request code 122. Once access is allowed, the same tile opens the multi-select
        // image picker under 2312.
        ShadowEnvironment.addExternalDir("storage");
        allFilesAccess(AppOpsManager.MODE_IGNORED);
        activity.findViewById(R.id.option_excel).performClick();
        assertEquals(122, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        activity.findViewById(R.id.option_excel).performClick();
        ShadowActivity.IntentForResult multi = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), multi.intent.getComponent().getClassName());
        assertEquals(2312, multi.requestCode);
        activity.findViewById(R.id.option_pdf).performClick();
        ShadowActivity.IntentForResult single = shadowOf(activity).getNextStartedActivityForResult();
        assertTrue(single.intent.getBooleanExtra("SINGLE_PICK", false));
        assertEquals(99, single.requestCode);
        activity.findViewById(R.id.image_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void chooserListsTheTypeNewestFirstAndReturnsTheSelection() throws Exception {
        // Fixed lastModified values of 1,000,000 and 2,000,000 ms make the expected order
        // independent of when the files were written.
        File older = file("older.docx", new byte[10]);
        File newer = file("newer.doc", new byte[10]);
        older.setLastModified(1_000_000L);
        newer.setLastModified(2_000_000L);
        FileUtils.foundFiles.clear();
        // foundFiles is static, so it is cleared first to keep entries from other tests out. The
        // xlsx and pdf entries check the type filter: for select_type 63 only the two Word files
        // remain, newer first.
        FileUtils.foundFiles.addAll(Arrays.asList(older, file("sheet.xlsx", new byte[1]), newer, file("doc.pdf", new byte[1])));
        SelectFileActivity chooser = Robolectric.buildActivity(SelectFileActivity.class,
                new Intent(app(), SelectFileActivity.class).putExtra("select_type", 63)).setup().get();
        RecyclerView list = chooser.findViewById(R.id.rv_files);
        assertEquals(Arrays.asList(newer, older), chooser.adapter.files);
        // Pressing select before choosing a row only shows the select_file_first toast.
        chooser.findViewById(R.id.btn_select).performClick();
        assertEquals(chooser.getString(R.string.select_file_first), ShadowToast.getTextOfLatestToast());
        // Measure and layout make the RecyclerView bind its rows. Given the newest-first order,
        // child 1 is older.docx.
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(1).performClick();
        chooser.findViewById(R.id.btn_select).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        assertEquals(older.getPath(), shadowOf(chooser).getResultIntent().getStringExtra("file_path"));

        // The same foundFiles list holds nothing for select_type 64, so the empty layout shows.
        SelectFileActivity empty = Robolectric.buildActivity(SelectFileActivity.class,
                new Intent(app(), SelectFileActivity.class).putExtra("select_type", 64)).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.layout_empty).getVisibility());
    }

    @Test
    public void officeFileBecomesAPdfCarryingItsText() throws Exception {
        // One known sentence goes into the docx so it can be searched for in the PDF output.
        XWPFDocument doc = new XWPFDocument();
        doc.createParagraph().createRun().setText("Quarterly report for the board");
        File docx = new File(app().getCacheDir(), "report.docx");
        try (FileOutputStream out = new FileOutputStream(docx)) {
            doc.write(out);
        }
        ConvertToolActivity activity = screen();
        // Request code 28 is the one the Word tile was seen to use, and file_path mimics the
        // chooser's result.
        result(activity, 28, new Intent().putExtra("file_path", docx.getPath()));
        // Any of these three folders may receive the output.
        File[] dirs = {Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), activity.getFilesDir()};
        await(() -> newest("Converted-", dirs) != null);
        File pdf = newest("Converted-", dirs);
        assertNotNull(pdf);
        // PDFBox extracts the text to prove the content was carried across.
        assertTrue(new PDFTextStripper().getText(Loader.loadPDF(pdf)).contains("Quarterly report for the board"));

        // a file the converter cannot read: the job fails and the user is told why
        File broken = file("broken.docx", "not a document".getBytes());
        result(activity, 28, new Intent().putExtra("file_path", broken.getPath()));
        // String.valueOf turns a missing toast into "null" rather than failing with a null
        // dereference while polling.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Error: Error with"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: Error with"));
    }

    @Test
    public void pdfPickOpensTheViewerInConvertMode() throws Exception {
        // Only the four header bytes are written, because the test checks the launched intent and
        // never opens the viewer.
        File pdf = file("pick.pdf", new byte[] {'%', 'P', 'D', 'F'});
        ConvertToolActivity activity = screen();
        result(activity, 77, new Intent().putExtra("file_path", pdf.getPath()));
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFViewEditorActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(pdf.getPath(), viewer.getStringExtra("filePath"));
        assertTrue(viewer.getBooleanExtra("for_convert", false));
    }

    @Test
    public void picksOfImagesBecomeDocxAndXlsx() throws Exception {
        // Registers Images under the authority that image() puts in its Uris.
        Robolectric.setupContentProvider(Images.class, "convert.test.images");
        ConvertToolActivity activity = screen();
        // Two images of different sizes go in under the multi-pick request code 2312.
        ArrayList<Uri> two = new ArrayList<>(Arrays.asList(image("a.png", 40, 30), image("b.png", 20, 20)));
        result(activity, 2312, new Intent().putParcelableArrayListExtra("EXTRA_SELECTED_URI_LIST", two));
        await(() -> newest("tempdocx", activity.getCacheDir()) != null);
        File docx = newest("tempdocx", activity.getCacheDir());
        // The docx is expected to hold one picture for each picked image.
        assertEquals(2, new XWPFDocument(new ByteArrayInputStream(Files.readAllBytes(docx.toPath()))).getAllPictures().size());

        ArrayList<Uri> one = new ArrayList<>(Arrays.asList(image("c.png", 30, 30)));
        // The single-pick request code 99 with one image leads to an xlsx and the result screen.
        result(activity, 99, new Intent().putParcelableArrayListExtra("EXTRA_SELECTED_URI_LIST", one));
        // A one-element array lets the lambda store the intent, because captured locals must be
        // effectively final.
        Intent[] shown = {null};
        await(() -> {
            // Each poll drains every recorded start and keeps the ScanResultActivity one, because
            // other starts may be recorded ahead of it.
            for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(ScanResultActivity.class.getName())) {
                    shown[0] = i;
                }
            }
            return shown[0] != null;
        });
        Intent next = shown[0];
        assertNotNull(next);
        File xlsx = new File(next.getStringExtra("converted_path"));
        // The name must be tempxls, then exactly five characters, then .xlsx.
        assertTrue(xlsx.getName().matches("tempxls.{5}\\.xlsx"));
        assertEquals(1, new XSSFWorkbook(xlsx).getAllPictures().size());
    }

    @Test
    public void resultScreenShowsTheFileAndOpensOrSharesIt() throws Exception {
        // The name follows the tempxls form that conversions produce. The screen is checked only
        // on its name, path and label.
        File xlsx = file("tempxlsab123.xlsx", new byte[3]);
        ActivityController<ScanResultActivity> controller = Robolectric.buildActivity(ScanResultActivity.class,
                new Intent(app(), ScanResultActivity.class).putExtra("converted_path", xlsx.getPath())).setup();
        ScanResultActivity screen = controller.get();
        assertEquals(xlsx.getName(), screen.getBinding().secondaryText.getText().toString());
        assertEquals(xlsx.getPath(), screen.getBinding().tertiaryText.getText().toString());
        // The label is expected to be the converted_to string followed by a space and XLSX.
        assertEquals(screen.getString(R.string.converted_to) + " XLSX", screen.getBinding().primaryText.getText().toString());
        screen.findViewById(R.id.panel_share).performClick();
        // Sharing goes through a system chooser rather than a direct send.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(screen).getNextStartedActivity().getAction());
        screen.findViewById(R.id.btn_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
