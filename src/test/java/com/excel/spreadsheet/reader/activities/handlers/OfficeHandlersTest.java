/*
 * Checks the HandleFile* activities that receive ACTION_VIEW intents from outside the app. view()
 * writes a small file, launches a handler with a file Uri and a set_default flag, and advances the
 * main looper 15 seconds so delayed work runs. Each test then reads the next started activity. Two
 * content-Uri cases are also covered: a provider that gives a display name but no type, and a Uri
 * of the app's own provider with no readable file, which each of the eight handlers must close at
 * once without scheduling anything.
 */
package com.excel.spreadsheet.reader.activities.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import com.excel.spreadsheet.reader.activities.PDFViewEditorActivity;
import com.excel.spreadsheet.reader.activities.office.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class OfficeHandlersTest {
    /**
     * The file always holds the bytes "sheet" whatever its name or type, and probe is sent as the
     * set_default extra.
     */
    private static <T extends Activity> T view(Class<T> handler, String name, String type, boolean probe) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Files.write(file.toPath(), "sheet".getBytes());
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), type).putExtra("set_default", probe);
        T activity = Robolectric.buildActivity(handler, intent).setup().get();
        // Advancing 15 seconds runs every task posted with a delay up to that long, so the
        // handler's wait before opening the viewer elapses.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        return activity;
    }

    /** A file of the app's files folder shared through its provider, as a mail or files app hands one over. */
    private static Intent share(String name, String type) {
        // Only the Uri is built and no file is written here, so a name that was never created
        // cannot be read.
        Uri uri = Uri.parse("content://com.excel.spreadsheet.reader.provider/files/" + name);
        return new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type);
    }

    @Test
    public void externalSpreadsheetOpensInTheOfficeViewerAfterTheWait() throws Exception {
        HandleFile5Activity activity = view(HandleFile5Activity.class, "budget.xlsx",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", false);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isFromHandle", false));
        // The handler is expected to copy the file into its cache under the same name and pass
        // that copy as filePath.
        assertEquals(new File(activity.getCacheDir(), "budget.xlsx").getPath(), next.getStringExtra("filePath"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notifiedPdfOpensInThePdfViewer() throws Exception {
        HandleFileActivity activity = view(HandleFileActivity.class, "scan.pdf", "application/pdf", false);
        assertEquals(PDFViewEditorActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void defaultAppProbeOnlyCloses() throws Exception {
        // A text/plain type with the probe flag set must start nothing and only finish.
        HandleFile8Activity activity = view(HandleFile8Activity.class, "probe.xlsx", "text/plain", true);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    /** Another app's provider that gives its files' names but no type, as many do. */
    public static class TypelessProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Returning no type forces the handler to work from the intent's type and the queried
         * name.
         */
        @Override public String getType(Uri uri) { return null; }
        /**
         * Always one row, whose DISPLAY_NAME is the Uri's last segment whatever the projection
         * asks for.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[] {uri.getLastPathSegment()});
            return cursor;
        }
        /**
         * Serves the file of that name from this context's files folder, read-only.
         * ParcelFileDescriptor.open throws FileNotFoundException when the file is absent.
         */
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(getContext().getFilesDir(), uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void sharedPdfOfUnknownTypeKeepsItsNameAndOpensInThePdfViewer() throws Exception {
        Robolectric.setupContentProvider(TypelessProvider.class, "mail.attachments");
        Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "invoice.pdf").toPath(), "%PDF".getBytes());
        // The intent still carries application/pdf even though the provider reports no type.
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("content://mail.attachments/invoice.pdf"), "application/pdf");
        HandleFileActivity activity = Robolectric.buildActivity(HandleFileActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFViewEditorActivity.class.getName(), next.getComponent().getClassName());
        // The cached copy keeps the name from DISPLAY_NAME, invoice.pdf.
        assertEquals(new File(activity.getCacheDir(), "invoice.pdf").getPath(), next.getStringExtra("filePath"));
    }

    @Test
    public void sharedFileThatCannotBeReadClosesEachHandlerAtOnce() {
        for (Class<? extends Activity> handler : Arrays.asList(HandleFileActivity.class, HandleFile2Activity.class,
                HandleFile3Activity.class, HandleFile4Activity.class, HandleFile5Activity.class,
                HandleFile6Activity.class, HandleFile7Activity.class, HandleFile8Activity.class)) {
            // Every handler gets the same unreadable gone.xlsx Uri with an Excel type.
            Activity activity = Robolectric.buildActivity(handler, share("gone.xlsx", "application/vnd.ms-excel")).setup().get();
            assertTrue(handler.getSimpleName(), activity.isFinishing());
            // A next task time of zero means nothing is pending on the main looper, so no delayed
            // open was queued.
            assertEquals(handler.getSimpleName(), Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
            // The looper is still advanced 15 seconds to show that no activity starts later
            // either.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
            assertNull(handler.getSimpleName(), shadowOf(activity).getNextStartedActivity());
        }
    }
}
