package tasks;

import com.excel.spreadsheet.reader.activities.handlers.HandleFile5Activity;

/** The delayed steps of HandleFile5Activity (see HandlerStep); step 4 opens the file. */
public final class PdfEditorBinding extends HandlerStep {
    public PdfEditorBinding(HandleFile5Activity activity, int step) {
        super(activity, step, 4, activity::checkAndProceed, activity::getFile);
    }
}
