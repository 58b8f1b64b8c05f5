/*
 * Mirrors ViewPager page changes onto MainActivity's TabLayout and logs each page selection; the
 * scroll callbacks are left empty.
 */
package app.camera;

import com.excel.spreadsheet.reader.activities.MainActivity;
import com.google.android.material.tabs.TabLayout;

import analytics.Analytics;
import app.binding.DrawerViewBinding;

/* Keeps the home tabs in step with the selected page. */
public final class HomeTabSelectedListener implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    public final MainActivity activity;

    public HomeTabSelectedListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(final int position, final float offset, final int offsetPixels) {}

    @Override
    public final void onPageScrollStateChanged(final int state) {}

    @Override
    public final void onPageSelected(final int position) {
        // The event name carries the page index, e.g. page 2 logs home_fragment_select_tab_2.
        Analytics.logEvent("home_fragment_select_tab_" + position);
        MainActivity activity = this.activity;
        // Selecting only on a mismatch avoids calling selectTab on the tab already selected, which
        // TabLayout would report to its listeners as a reselection.
        if (position != activity.getBinding().tabLayout.getSelectedTabPosition()) {
            DrawerViewBinding mainBinding =
                activity.getBinding();
            TabLayout.Tab tab =
                activity.getBinding().tabLayout.getTabAt(position);
            mainBinding.tabLayout.selectTab(tab, true);
        }
    }
}
