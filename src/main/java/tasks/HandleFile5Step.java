package tasks;

import com.excel.spreadsheet.reader.activities.handlers.HandleFile5Activity;

/** The delayed steps of HandleFile5Activity (see HandlerStep); step 4 opens the file. */
public final class HandleFile5Step extends HandlerStep {
    public HandleFile5Step(HandleFile5Activity activity, int step) {
        // The hand-off is step 4. Steps other than 0 and 4 run checkAndProceed.
        super(activity, step, 4, activity::checkAndProceed, activity::getFile);
    }
}
