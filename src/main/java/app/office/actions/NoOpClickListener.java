package app.office.actions;

import android.view.View;

import com.excel.spreadsheet.reader.activities.office.AppActivity;

// Click listener with no action.

public final class NoOpClickListener implements View.OnClickListener {
    /**
     * Clicks are consumed with no effect beyond reading a constant.
     */
    @Override
    public final void onClick(View it) {
        int REQUEST_CODE = AppActivity.DEFAULT_VALUE;
    }
}
