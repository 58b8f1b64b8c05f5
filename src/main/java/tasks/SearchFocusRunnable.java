package tasks;

import com.excel.spreadsheet.reader.activities.handlers.HandleFile4Activity;

/** The delayed steps of HandleFile4Activity (see HandlerStep); step 2 opens the file. */
public final class SearchFocusRunnable extends HandlerStep {
    public SearchFocusRunnable(HandleFile4Activity activity, int step) {
        super(activity, step, 2, activity::checkAndProceed, activity::getFile);
    }
}
