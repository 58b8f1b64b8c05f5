package app.dialog;

import android.view.View;

import androidx.lifecycle.B_2;

import com.excel.spreadsheet.reader.activities.MainActivity;

public final class DismissIfEnabledListener implements View.OnClickListener {
    public final ResetAdTask task;

    public DismissIfEnabledListener(ResetAdTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        ResetAdTask dialogTask = this.task;
        // The dialog closes only when dismissible is set; otherwise the click is ignored.
        dialogTask.state.dialogHost.getClass();
        B_2 owner = MainActivity.liveData;
        if (dialogTask.state.dismissible) {
            dialogTask.dismiss();
        }
    }

}
