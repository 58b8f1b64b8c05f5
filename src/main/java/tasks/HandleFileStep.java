package tasks;

import com.excel.spreadsheet.reader.activities.handlers.HandleFileActivity;

/** The delayed steps of HandleFileActivity (see HandlerStep); step 4 opens the file. */
public final class HandleFileStep extends HandlerStep {
    public HandleFileStep(HandleFileActivity activity, int step) {
        // The hand-off is step 4. Steps other than 0 and 4 run checkAndLaunch.
        super(activity, step, 4, activity::checkAndLaunch, activity::getFile);
    }
}
