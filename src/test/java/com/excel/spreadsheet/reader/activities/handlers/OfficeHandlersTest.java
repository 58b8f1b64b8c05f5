package com.excel.spreadsheet.reader.activities.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.excel.spreadsheet.reader.activities.PDFViewEditorActivity;
import com.excel.spreadsheet.reader.activities.office.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OfficeHandlersTest {
    private static <T extends Activity> T view(Class<T> handler, String name, String type, boolean probe) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Files.write(file.toPath(), "sheet".getBytes());
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), type).putExtra("set_default", probe);
        T activity = Robolectric.buildActivity(handler, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        return activity;
    }

    @Test
    public void externalSpreadsheetOpensInTheOfficeViewerAfterTheWait() throws Exception {
        HandleFile5Activity activity = view(HandleFile5Activity.class, "budget.xlsx",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", false);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isFromHandle", false));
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
        HandleFile8Activity activity = view(HandleFile8Activity.class, "probe.xlsx", "text/plain", true);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
