package tasks;

import com.excel.spreadsheet.reader.activities.handlers.HandleFile4Activity;

/** The delayed steps of HandleFile4Activity (see HandlerStep); step 2 opens the file. */
public final class HandleFile4Step extends HandlerStep {
    public HandleFile4Step(HandleFile4Activity activity, int step) {
        // The hand-off is step 2. Steps other than 0 and 2 run checkAndProceed.
        super(activity, step, 2, activity::checkAndProceed, activity::getFile);
    }
}
