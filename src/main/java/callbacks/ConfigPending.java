package callbacks;

import android.content.SharedPreferences;
import android.os.Handler;

import com.excel.spreadsheet.reader.activities.handlers.HandleFile2Activity;
import com.excel.spreadsheet.reader.activities.handlers.HandleFile3Activity;
import com.excel.spreadsheet.reader.activities.handlers.HandleFile4Activity;
import com.excel.spreadsheet.reader.activities.handlers.HandleFile5Activity;
import com.excel.spreadsheet.reader.activities.handlers.HandleFile6Activity;
import com.excel.spreadsheet.reader.activities.handlers.HandleFile7Activity;
import com.excel.spreadsheet.reader.activities.handlers.HandleFile8Activity;
import com.excel.spreadsheet.reader.activities.handlers.HandleFileActivity;
import com.excel.spreadsheet.reader.activities.office.AppActivity;
import com.wxiwei.office.Constant;
import com.wxiwei.office.macro.Application;
import com.wxiwei.office.macro.OpenFileFinishListener;

import app.ads.AdCompletionListener;
import app.ads.NativeAdHolder;
import app.convert.ConvertXlsxServerResponse;
import app.files.FileUtils;
import app.files.ProgressDialog2;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.excel.spreadsheet.reader.R;
import com.excel.spreadsheet.reader.activities.convert.ConvertToolActivity;
import com.excel.spreadsheet.reader.apis.OpenAIServer;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

/**
 * One callback for several owners, told apart by kind (owner, data as given).
 * Kinds 8-13 (HandleFile2..7) and 14/15 (HandleFile8, HandleFile): the app-open ad is ready; the
 * timeout runnable in data is dropped and, unless the screen already moved on, it proceeds.
 * Kind 17 (SplashActivity) does the same for the splash.
 * Kind 16 (AppActivity, data = the office Application): the document is open; the saved theme,
 * scroll mode and page-list orientation are applied to it.
 */
public final class ConfigPending implements AdCompletionListener, OpenFileFinishListener, NativeAd.OnNativeAdLoadedListener {
    public final int kind;
    public final Object owner;
    public final Object data;

    /**
     * owner and data must be the types that kind's branch casts to, or the cast throws
     * ClassCastException.
     */
    public ConfigPending(int kind, Object owner, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onStart() {
        if (kind == 7) {
            // Kind 7 (ConvertToolActivity, data = the picker's result): after the interstitial,
            // the one picked image goes to the image-to-table converter behind a progress dialog.
            ConvertToolActivity activity = (ConvertToolActivity) owner;
            // A null result or an empty list returns before any dialog shows.
            ArrayList<Uri> uris = data == null ? null : ((Intent) data).getParcelableArrayListExtra("EXTRA_SELECTED_URI_LIST");
            if (uris == null || uris.isEmpty()) {
                return;
            }
            ProgressDialog2 dialog = new ProgressDialog2(activity);
            dialog.show();
            // Any exception, including one from turning the Uri into a file, dismisses the dialog.
            // On success the dialog stays open here and is handed to ConvertXlsxServerResponse.
            try {
                OpenAIServer.INSTANCE.submitImg2Xls(activity, FileUtils.getFileFromUri(activity, uris.get(0)), new ConvertXlsxServerResponse(activity, dialog));
            } catch (Exception e) {
                e.printStackTrace();
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, activity.getString(R.string.err_unknown_internet), 0).show();
                dialog.dismiss();
            }
            return;
        }
        // For kinds 8-15 and 17, data is the timeout Runnable posted earlier. removeCallbacks
        // matches by identity, so it needs this same instance.
        Runnable timeout = (Runnable) data;
        switch (kind) {
            case 8: {
                HandleFile2Activity a = (HandleFile2Activity) owner;
                // HandleFile2..7 use mainHandler, navigated and readyToProceed. HandleFile8 and
                // HandleFile use handler, launched and hasPendingLaunch for the same steps.
                proceed(a.getMainHandler(), timeout, a.getNavigated(), () -> { a.setReadyToProceed(true); a.checkAndProceed(); });
                break;
            }
            case 9: {
                HandleFile3Activity a = (HandleFile3Activity) owner;
                proceed(a.getMainHandler(), timeout, a.getNavigated(), () -> { a.setReadyToProceed(true); a.checkAndProceed(); });
                break;
            }
            case 10: {
                HandleFile4Activity a = (HandleFile4Activity) owner;
                proceed(a.getMainHandler(), timeout, a.getNavigated(), () -> { a.setReadyToProceed(true); a.checkAndProceed(); });
                break;
            }
            case 11: {
                HandleFile5Activity a = (HandleFile5Activity) owner;
                proceed(a.getMainHandler(), timeout, a.getNavigated(), () -> { a.setReadyToProceed(true); a.checkAndProceed(); });
                break;
            }
            case 12: {
                HandleFile6Activity a = (HandleFile6Activity) owner;
                proceed(a.getMainHandler(), timeout, a.getNavigated(), () -> { a.setReadyToProceed(true); a.checkAndProceed(); });
                break;
            }
            case 13: {
                HandleFile7Activity a = (HandleFile7Activity) owner;
                proceed(a.getMainHandler(), timeout, a.getNavigated(), () -> { a.setReadyToProceed(true); a.checkAndProceed(); });
                break;
            }
            case 14: {
                HandleFile8Activity a = (HandleFile8Activity) owner;
                proceed(a.getHandler(), timeout, a.getLaunched(), () -> { a.setHasPendingLaunch(true); a.checkAndLaunch(); });
                break;
            }
            case 15: {
                HandleFileActivity a = (HandleFileActivity) owner;
                proceed(a.getHandler(), timeout, a.getLaunched(), () -> { a.setHasPendingLaunch(true); a.checkAndLaunch(); });
                break;
            }
            case 17: {
                com.excel.spreadsheet.reader.activities.opening.SplashActivity a =
                        (com.excel.spreadsheet.reader.activities.opening.SplashActivity) owner;
                // Same steps as proceed, written inline because the splash exposes delayHandler
                // and initialized as fields.
                a.delayHandler.removeCallbacks(timeout);
                if (!a.getNavigated()) { a.initialized = true; a.continueWhenReady(); }
                break;
            }
        }
    }

    /** Drops the ad timeout and, unless the screen has already moved on, lets it go on. */
    private static void proceed(Handler handler, Runnable timeout, boolean movedOn, Runnable goOn) {
        // Removing the timeout first keeps it from firing after the ad has finished.
        handler.removeCallbacks(timeout);
        // goOn is skipped once the screen has moved on, so this path never runs it after that.
        if (!movedOn) goOn.run();
    }

    /** Kind 20 (the convert screen's second native ad): kept for the file chooser's ad slot. */
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // Replaces any ad held before. The static field keeps the ad after this callback and the
        // screen that loaded it are gone.
        NativeAdHolder.nativeAd = nativeAd;
    }

    @Override
    public final void openFileFinish() {
        // Kind 16 only: owner must be an AppActivity and data its office Application.
        AppActivity activity = (AppActivity) owner;
        Application application = (Application) data;
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences prefs = activity.getSharedPreferences("pref_app", 0);
        // Static flag, so the value holds for every later document until it is set again.
        Constant.isDarkTheme = prefs.getBoolean("doctheme_pref", false);
        application.getMainControl().changeModeView(Constant.isDarkTheme);
        // The same values ViewModeClickListener stores: scroll_mode 1 = view mode 0, else 2.
        application.switchViewMode(prefs.getInt("scroll_mode", 0) == 1 ? 0 : 2);
        // The stored int is narrowed to a byte, so values outside -128..127 wrap; for example, 300
        // becomes 44.
        application.setPageListViewMovingPosition((byte) prefs.getInt("orientation", 0));
    }
}
