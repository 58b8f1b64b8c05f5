/*
 * Keeps the main pager in step with the tab bar: selecting tab n shows page n, so tab and page
 * order must match.
 */
package tabs;

import com.excel.spreadsheet.reader.activities.MainActivity;
import com.google.android.material.tabs.TabLayout;

/** Tab bar listener; kind 2 (MainActivity) shows the page of the selected tab. */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final Object owner;
    public final int kind;

    public TabSelectedListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ((MainActivity) owner).getBinding().viewPager.setCurrentItem(tab.getPosition());
    }

    /**
     * Leaving or reselecting a tab changes nothing.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {}

    @Override
    public void onTabReselected(TabLayout.Tab tab) {}
}
