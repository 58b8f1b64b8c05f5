/*
 * Saves the language picked in OptionsAdapter to shared preferences and reopens MainActivity.
 * Whether the current activity is finished depends on the restart flag given at construction.
 */
package app.camera;

import android.content.Intent;
import android.view.View;

import com.excel.spreadsheet.reader.activities.LanguageActivity;
import com.excel.spreadsheet.reader.activities.MainActivity;

import analytics.Analytics;

public final class LanguageConfirmListener implements View.OnClickListener {

    public final boolean restart;
    public final LanguageActivity activity;

    public LanguageConfirmListener(boolean restart, LanguageActivity activity) {
        this.restart = restart;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // String.concat throws on null, so OptionsAdapter.currentLanguage must be set before this
        // click.
        Analytics.logEvent("change_language_".concat(OptionsAdapter.currentLanguage));
        String selectedCode = OptionsAdapter.currentLanguage;
        // apply writes the preference asynchronously; the in-memory value is visible at once to
        // later reads.
        Analytics.appContext().getSharedPreferences("language_pref", 0).edit().putString("language", selectedCode).apply();
        boolean restart = this.restart;
        LanguageActivity activity = this.activity;
        // Without restart, MainActivity is started with launch flags and this activity is left
        // running; with restart, the activity is finished after the start.
        if (!restart) {
            activity.startActivity(new Intent(activity, MainActivity.class).addFlags(335577088));
        } else {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }

    }
}
