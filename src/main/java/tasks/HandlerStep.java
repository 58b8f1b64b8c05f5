package tasks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.excel.spreadsheet.reader.activities.PDFViewEditorActivity;
import com.excel.spreadsheet.reader.activities.office.AppActivity;

import java.io.File;
import java.util.function.Supplier;

/**
 * A delayed step of a file handler screen: step 0 ends the default-app probe (the screen closes),
 * the hand-off step opens the copied file, every other step (offline, ad timeout, ad-free, retry)
 * goes on through the screen's own check.
 */
public class HandlerStep implements Runnable {
    public final Activity activity;
    public final int step;
    private final int handOff;
    private final Runnable proceed;
    private final Supplier<File> file;

    HandlerStep(Activity activity, int step, int handOff, Runnable proceed, Supplier<File> file) {
        this.activity = activity;
        this.step = step;
        this.handOff = handOff;
        this.proceed = proceed;
        this.file = file;
    }

    @Override
    public final void run() {
        // Step 0 is tested first, so a handOff of 0 could never open a file.
        if (step == 0) {
            activity.finish();
        } else if (step == handOff) {
            // The file is fetched only when the step runs, not when the step is posted.
            openViewer(activity, file.get());
        } else {
            proceed.run();
        }
    }

    /**
     * Opens the copied file in its viewer (a PDF in the PDF viewer, any other file in the office
     * viewer, told that it came from a handler) and closes the handler screen.
     */
    static void openViewer(Activity activity, File file) {
        if (file != null) {
            Intent intent;
            // The check is case-sensitive, so "report.PDF" goes to the office viewer.
            if (file.getName().endsWith(".pdf")) {
                intent = new Intent(activity, PDFViewEditorActivity.class);
                intent.setData(Uri.fromFile(file));
            } else {
                intent = new Intent(activity, AppActivity.class);
                intent.putExtra("KEY_SELECTED_FILE_NAME", file.getName());
                intent.putExtra("isFromHandle", true);
            }
            intent.putExtra("filePath", file.getAbsolutePath());
            activity.startActivity(intent);
        }
        // The handler screen closes even when there is no file to open.
        activity.finish();
    }
}
