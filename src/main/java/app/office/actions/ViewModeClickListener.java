/*
 * Mode 0 toggles the int "scroll_mode" and any other mode toggles the int "orientation", both in
 * the private "pref_app" preferences. The stored value is the only state kept between clicks. For
 * scroll mode the stored value and the viewer argument differ: storing 1 goes with
 * switchViewMode(0), and storing 0 with switchViewMode(2). Each branch writes the preference and
 * sets the label before it checks application, so both change even when the viewer call is not
 * reached. Any exception is caught and printed.
 */
package app.office.actions;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.excel.spreadsheet.reader.activities.office.AppActivity;
import com.wxiwei.office.macro.Application;

import app.binding.DrawerViewBinding;
import sheets.SheetDialog;
import kotlin.jvm.internal.Intrinsics;

import analytics.Analytics;

// A click listener that handles two different menu actions.
// onClick(view):
//   - Records analytics
//   - Dismisses the menu sheet
//   - Reads a shared preference (the current scroll mode or orientation).
//   - Toggles that preference to the opposite value.
//   - Updates the text of a UI element (via DrawerViewBinding) to reflect the new state.
//   - Calls the appropriate method on the document viewer (application) to apply the change
//     (changing the scroll mode or the page layout orientation).

public final class ViewModeClickListener implements View.OnClickListener {

    public final int mode;
    public final SheetDialog menu;
    public final AppActivity activity;
    /**
     * Supplies scrollModeLabel and orientationLabel, which are cast to TextView before their text
     * is set.
     */
    public final DrawerViewBinding views;

    public ViewModeClickListener(SheetDialog menu, AppActivity activity, DrawerViewBinding views, int mode) {
        this.mode = mode;
        this.menu = menu;
        this.activity = activity;
        this.views = views;
    }

    @Override
    public final void onClick(View it) {

        DrawerViewBinding scrollModeViews = this.views;
        SheetDialog menu = this.menu;
        AppActivity context = this.activity;


        // Mode 0 handles scroll mode; every other value takes the orientation branch.
        switch (this.mode) {


            // scroll mode
            case 0 -> {

                Analytics.logEvent("scroll_mode_office");
                menu.dismiss();

                try {
                    Intrinsics.checkNotNullParameter(context, "context");
                    SharedPreferences pref_app = context.getSharedPreferences("pref_app", Context.MODE_PRIVATE);

                    // A missing key reads as 0, so the first click stores 1. Any stored value
                    // other than 0 counts as the second state and resets to 0.
                    int scrollMode = pref_app.getInt("scroll_mode", 0);
                    if (scrollMode == 0) {

                        SharedPreferences prefApp = context.getSharedPreferences("pref_app", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = prefApp.edit();

                        // The byte is widened to int for putInt. apply() updates the in-memory
                        // preferences at once and writes to disk later, so the next click reads
                        // the new value.
                        byte contVal = 0x01;
                        edit.putInt("scroll_mode", contVal).apply();

                        TextView bannerTv = (TextView) scrollModeViews.scrollModeLabel;
                        Resources resources = context.getResources();
                        bannerTv.setText(resources.getString(2131886559));

                        Application application = context.application;
                        if (application == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("application");
                            throw null;
                        }
                        application.switchViewMode(0);
                    } else {
                        SharedPreferences prefApp = context.getSharedPreferences("pref_app", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit2 = prefApp.edit();

                        byte pageVal = 0x00;
                        edit2.putInt("scroll_mode", pageVal).apply();

                        TextView bannerTv = (TextView) scrollModeViews.scrollModeLabel;
                        Resources resources = context.getResources();
                        bannerTv.setText(resources.getString(2131886657));

                        Application application = context.application;
                        if (application == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("application");
                            throw null;
                        }
                        application.switchViewMode(2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // horizontal
            default -> {
                Analytics.logEvent("horizontal_office");
                menu.dismiss();
                try {
                    Intrinsics.checkNotNullParameter(context, "context");
                    SharedPreferences pref_app = context.getSharedPreferences("pref_app", Context.MODE_PRIVATE);

                    // Here the test is against 1. A missing key or any value other than 1 stores 1
                    // and passes 1 to the viewer, while a stored 1 leads to 0 for both.
                    int orientation = pref_app.getInt("orientation", 0);
                    if (orientation == 1) {

                        SharedPreferences prefApp = context.getSharedPreferences("pref_app", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = prefApp.edit();

                        byte myBool = 0x00;
                        edit.putInt("orientation", myBool).apply();

                        TextView panelTv = (TextView) scrollModeViews.orientationLabel;
                        Resources resources = context.getResources();
                        panelTv.setText(resources.getString(2131886798));

                        Application application = context.application;
                        if (application == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("application");
                            throw null;
                        }
                        // The viewer gets the same value just stored, unlike the scroll-mode
                        // branch.
                        application.setPageListViewMovingPosition((byte) 0);
                    } else {
                        SharedPreferences prefApp = context.getSharedPreferences("pref_app", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = prefApp.edit();

                        byte myBool = 0x01;
                        edit.putInt("orientation", myBool).apply();

                        TextView panelTv = (TextView) scrollModeViews.orientationLabel;
                        Resources resources = context.getResources();
                        panelTv.setText(resources.getString(2131886376));

                        Application application = context.application;
                        if (application == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("application");
                            throw null;
                        }
                        application.setPageListViewMovingPosition((byte) 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
