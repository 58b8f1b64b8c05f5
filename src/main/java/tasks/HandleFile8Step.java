package tasks;

import com.excel.spreadsheet.reader.activities.handlers.HandleFile8Activity;

/** The delayed steps of HandleFile8Activity (see HandlerStep); step 4 opens the file. */
public final class HandleFile8Step extends HandlerStep {
    public HandleFile8Step(HandleFile8Activity activity, int step) {
        // The hand-off is step 4. Steps other than 0 and 4 run checkAndLaunch.
        super(activity, step, 4, activity::checkAndLaunch, activity::getFile);
    }
}
