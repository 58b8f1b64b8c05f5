/*
 * Base for popup menus that show a MenuBuilder in a list. It supplies fixed presenter methods,
 * forwards list item clicks to the menu, and offers two static helpers: one checks for visible
 * icons, the other measures the widest adapter row up to a limit. Subclasses provide anchor,
 * gravity, offsets and dismiss handling, while MenuPopupHelper sets epicenter.
 */
package menu.popup;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class MenuPopup implements ShowableListMenu, MenuPresenter, AdapterView.OnItemClickListener {

    /**
     * Rectangle that MenuPopupHelper.showAt sets around the requested offsets when offsets are
     * used.
     */
    public Rect epicenter;

    /**
     * Returns true as soon as one item is both visible and has an icon. An empty menu gives false.
     */
    public static boolean hasVisibleIcons(MenuBuilder menu) {

        MenuItem item;
        int size = menu.items.size();
        for (int i = 0; i < size; i++) {
            item = menu.getItem(i);
            if (item.isVisible() && item.getIcon() != null) {
                return true;
            }
        }
        return false;
    }

    public abstract void setAnchorView(View anchor);

    public abstract void setForceShowIcon(boolean forceShow);

    public abstract void setGravity(int gravity);

    public abstract void setHorizontalOffset(int x);

    public abstract void setMenu(MenuBuilder menu);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

    public abstract void setOverlapAnchor(boolean overlapAnchor);

    public abstract void setVerticalOffset(int y);

    /**
     * The presenter methods below are fixed: id 0, no setup, and expand and collapse always refuse
     * by returning false.
     */
    @Override
    public final int getId() {
        return 0;
    }

    @Override
    public final void initForMenu(Context context, MenuBuilder menu) {
    }

    @Override
    public final boolean expandItem(MenuItemImpl menuItem) {
        return false;
    }

    @Override
    public final boolean collapseItem(MenuItemImpl menuItem) {
        return false;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // A list with headers or footers wraps the MenuAdapter, so it is unwrapped to reach the
        // menu. The item is still read from the outer adapter using the raw position.
        Adapter adapter = (ListAdapter) adapterView.getAdapter();

        final ListAdapter listAdapter;
        if (adapter instanceof HeaderViewListAdapter) {
            HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter) adapter;
            listAdapter = (ListAdapter) headerAdapter.getWrappedAdapter();
        } else {
            listAdapter = (ListAdapter) adapter;
        }
        MenuAdapter menuAdapter = (MenuAdapter) listAdapter;
        MenuItem item = (MenuItem) adapter.getItem(position);
        MenuBuilder menu = menuAdapter.menu;
        int flags = 0;
        // Only cascading popups pass flag value 4; all others pass 0.
        if (this instanceof CascadingMenuPopup) {
            flags = 4;
        }
        menu.performItemAction(item, this, flags);
    }

    /**
     * Measures each row with unspecified width and height and returns the widest. It returns
     * maxWidth as soon as any row reaches it, and an empty adapter gives 0. One FrameLayout serves
     * as parent, and a row view is reused until the view type changes.
     */
    public static int measureContentWidth(
            ListAdapter listAdapter, Context context, int maxWidth) {
        int itemType = 0;
        View itemView = null;
        FrameLayout frameLayout = null;

        int viewType = 0;

        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int adapterCount = listAdapter.getCount();

        int maxContentWidth = 0;
        while (itemType < adapterCount) {
            int currentViewType = listAdapter.getItemViewType(itemType);
            if (currentViewType != viewType) {
                itemView = null;
                viewType = currentViewType;
            }
            if (frameLayout == null) {
                frameLayout = new FrameLayout(context);
            }
            itemView = listAdapter.getView(itemType, itemView, frameLayout);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);
            int measuredWidth = itemView.getMeasuredWidth();
            if (measuredWidth >= maxWidth) {
                return maxWidth;
            }
            if (measuredWidth > maxContentWidth) {
                maxContentWidth = measuredWidth;
            }
            itemType++;
        }
        return maxContentWidth;
    }
}
