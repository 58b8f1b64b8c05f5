package tasks;

import com.excel.spreadsheet.reader.activities.handlers.HandleFile3Activity;

/** The delayed steps of HandleFile3Activity (see HandlerStep); step 4 opens the file. */
public final class HandleFile3Step extends HandlerStep {
    public HandleFile3Step(HandleFile3Activity activity, int step) {
        // The hand-off is step 4. Steps other than 0 and 4 run checkAndProceed.
        super(activity, step, 4, activity::checkAndProceed, activity::getFile);
    }
}
