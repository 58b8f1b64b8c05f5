/*
 * Runs a search when the keyboard action key reports action id 6, IME_ACTION_DONE. Kind 0 calls
 * the PDF editor's performSearch(1), and any other kind calls the office activity's performSearch.
 * Returning false lets the default handling for the action still run.
 */
package app.camera;

import android.view.KeyEvent;
import android.widget.TextView;

import com.excel.spreadsheet.reader.activities.PDFViewEditorActivity;
import com.excel.spreadsheet.reader.activities.office.AppActivity;
import app.support.Host;

public final class SubmitOnEditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final Host target;

    public SubmitOnEditorActionListener(Host target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        Host host = this.target;
        switch (this.kind) {
            case 0:
                if (i == 6) {
                    ((PDFViewEditorActivity) host).performSearch(1);
                }
                return false;
            default:
                if (i == 6) {
                    ((AppActivity) host).performSearch();
                }
                return false;
        }
    }
}
