/*
 * The mode chosen at construction decides the action for every click, and both paths dismiss the
 * sheet menu. For the conversion path each click creates a fresh BooleanRef. The listener on the
 * dialog's close view and the ServerResponseListener share it, and the response listener ignores
 * server results once its element is true.
 */
package app.office.actions;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.excel.spreadsheet.reader.R;
import com.excel.spreadsheet.reader.activities.office.AppActivity;
import com.excel.spreadsheet.reader.apis.OpenAIServer;

import app.files.ProgressDialog2;

import analytics.Analytics;
import listeners.ItemClickListener;
import kotlin.jvm.internal.Ref.BooleanRef;
import sheets.SheetDialog;

import java.io.File;

// Click listener for two office menu items:
//   mode 0: submits the open file to OpenAIServer for conversion while a cancellable progress dialog is shown
//   other:  dismisses the menu and opens the go-to-page dialog

public final class OfficeMenuClickListener implements View.OnClickListener {

    public final int mode;
    public final SheetDialog menu;
    public final AppActivity activity;

    public OfficeMenuClickListener(SheetDialog menu, AppActivity activity, int mode) {
        this.mode = mode;
        this.menu = menu;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {

        SheetDialog menu = this.menu;
        AppActivity activity = this.activity;

        // Any mode other than 0 takes the default branch.
        switch (this.mode) {

            // export to pdf
            case 0 -> {
                menu.dismiss();

                Intent data = new Intent();
                data.putExtra("file_path", activity.filePath);

                // The path makes a round trip through an Intent extra, so filePath is
                // activity.filePath. When that is null, nothing happens after the menu is
                // dismissed.
                String filePath = data.getStringExtra("file_path");
                if (filePath != null) {
                    // Starts false. A new instance per click keeps an earlier cancelled request
                    // from affecting this one.
                    BooleanRef state = new BooleanRef();
                    File file = new File(filePath);
                    Analytics.logEvent("btn_convert_file_to_pdf_click");

                    ProgressDialog2 dialog = new ProgressDialog2(activity);
                    dialog.show();

                    TextView cancelBtn = (TextView) dialog.findViewById(R.id.close);
                    cancelBtn.setOnClickListener(new ItemClickListener(8, dialog, state));

                    // The request is sent only after the dialog is showing and its close view is
                    // wired. The response listener gets the same state and dialog.
                    OpenAIServer.INSTANCE.submitFile2Text(activity, file, new ServerResponseListener(state, activity, dialog));
                }
            }

            default -> {
                Analytics.logEvent("goto_page_menu_office");
                menu.dismiss();
                activity.showGoToPageDialog(activity);
            }
        }
    }
}
