/*
 * Runs a search when Enter is pressed in the watched view. Kind 0 calls the PDF editor's
 * performSearch(1), and other kinds call the office activity's performSearch. The listener returns
 * false in every case, so the key event still reaches the view's own handling.
 */
package app.camera;

import android.view.KeyEvent;
import android.view.View;

import com.excel.spreadsheet.reader.activities.PDFViewEditorActivity;
import com.excel.spreadsheet.reader.activities.office.AppActivity;
import app.support.Host;

public final class EnterKeyListener implements View.OnKeyListener {
    public final int kind;
    public final Host target;

    public EnterKeyListener(Host target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        Host host = this.target;
        switch (this.kind) {
            case 0:
                // Action 0 is ACTION_DOWN and key code 66 is KEYCODE_ENTER, so a press searches
                // once rather than again on key up.
                if (keyEvent.getAction() == 0 && i == 66) {
                    ((PDFViewEditorActivity) host).performSearch(1);
                }
                return false;
            default:
                if (keyEvent.getAction() == 0 && i == 66) {
                    ((AppActivity) host).performSearch();
                }
                return false;
        }
    }
}
