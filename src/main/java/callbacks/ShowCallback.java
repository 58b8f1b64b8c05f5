/*
 * Routes the end of a file handler's app-open ad back to the screen that showed it. The instance
 * holds that screen and its kind, and is handed to the ad code as an AdCompletionListener. When
 * onStart runs, the kind alone picks the class the activity is cast to and which launch method of
 * that screen is called.
 */
package callbacks;

import com.excel.spreadsheet.reader.activities.handlers.HandleFile2Activity;
import com.excel.spreadsheet.reader.activities.handlers.HandleFile3Activity;
import com.excel.spreadsheet.reader.activities.handlers.HandleFile4Activity;
import com.excel.spreadsheet.reader.activities.handlers.HandleFile5Activity;
import com.excel.spreadsheet.reader.activities.handlers.HandleFile6Activity;
import com.excel.spreadsheet.reader.activities.handlers.HandleFile7Activity;
import com.excel.spreadsheet.reader.activities.handlers.HandleFile8Activity;
import com.excel.spreadsheet.reader.activities.handlers.HandleFileActivity;

import android.app.Activity;

import app.ads.AdCompletionListener;

/**
 * Runs after the app-open ad of a file handler closes: kinds 11-16 (HandleFile2..7) go on with
 * launchMain, 17 (HandleFile8) and 18 (HandleFile) with launchDelayed.
 */
public final class ShowCallback implements AdCompletionListener {
    public final Activity activity;
    public final int kind;

    public ShowCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onStart() {
        // The cast follows only the kind, so the stored activity must be of the class its kind
        // names. The default arm takes every kind outside 11-17 as a HandleFileActivity, not just
        // 18.
        switch (kind) {
            case 11: ((HandleFile2Activity) activity).launchMain(); break;
            case 12: ((HandleFile3Activity) activity).launchMain(); break;
            case 13: ((HandleFile4Activity) activity).launchMain(); break;
            case 14: ((HandleFile5Activity) activity).launchMain(); break;
            case 15: ((HandleFile6Activity) activity).launchMain(); break;
            case 16: ((HandleFile7Activity) activity).launchMain(); break;
            case 17: ((HandleFile8Activity) activity).launchDelayed(); break;
            default: ((HandleFileActivity) activity).launchDelayed(); break;
        }
    }
}
