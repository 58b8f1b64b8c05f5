/*
 * Click listener that dismisses a RatingDialog only when the dialog's shared state has dismissible
 * set; otherwise the click does nothing.
 */
package app.dialog;

import android.view.View;


import com.excel.spreadsheet.reader.activities.MainActivity;

public final class DismissIfEnabledListener implements View.OnClickListener {
    public final RatingDialog task;

    public DismissIfEnabledListener(RatingDialog task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        RatingDialog dialogTask = this.task;
        // The flag is read at click time, so a later change to state.dismissible still takes
        // effect.
        if (dialogTask.state.dismissible) {
            dialogTask.dismiss();
        }
    }

}
