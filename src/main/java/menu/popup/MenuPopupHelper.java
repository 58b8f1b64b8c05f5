/*
 * Builds and shows a popup for a MenuBuilder anchored to a view. getPopup creates the popup
 * lazily, choosing its kind by screen size, and copies the helper's menu, dismiss listener,
 * anchor, callback, icon flag and gravity into it once. showAt then applies overlap and optional
 * offsets and shows the popup. onDismiss drops the cached popup, so settings changed after
 * creation take effect only on the next build.
 */
package menu.popup;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class MenuPopupHelper {

    /**
     * Passed to every popup this helper builds as its dismiss listener.
     */
    public final PopupDismissListener internalDismissListener;

    /**
     * Optional outside listener, called in onDismiss after the cached popup is cleared.
     */
    public PopupWindow.OnDismissListener dismissListener;

    /**
     * Defaults to START, and is read both when the popup is built and in showAt.
     */
    public int gravity = Gravity.START;

    public MenuPopup popup;

    public final Context context;

    public boolean forceShowIcon;
    public final MenuBuilder menu;
    public View anchorView;
    public final boolean overflowOnly;
    public final int popupStyleAttr;
    public final int popupStyleRes;
    public MenuPresenterCallback callback;


    public MenuPopupHelper(int popupStyleAttr, int popupStyleRes, Context context, View view, MenuBuilder menu, boolean overflowOnly) {
        this.internalDismissListener = new PopupDismissListener(this);
        this.context = context;
        this.menu = menu;
        this.anchorView = view;
        this.overflowOnly = overflowOnly;
        this.popupStyleAttr = popupStyleAttr;
        this.popupStyleRes = popupStyleRes;
    }

    /**
     * Chooses CascadingMenuPopup when the smaller real screen side is at least the dimension
     * resource, and StandardMenuPopup otherwise.
     */
    public final MenuPopup getPopup() {

        MenuPopup menuPopup;
        boolean isLargeScreen;

        if (this.popup == null) {

            Context context = this.context;

            Display defaultDisplay = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
            Point point = new Point();

            DisplayUtils.getRealSize(defaultDisplay, point);
            // Uses the smaller side of the real display size, so rotation does not change which
            // popup is chosen.
            int minScreenDimension = Math.min(point.x, point.y);

            if (minScreenDimension >= context.getResources().getDimensionPixelSize(2131100330)) {
                isLargeScreen = true;
            } else {
                isLargeScreen = false;
            }

            if (isLargeScreen) {
                menuPopup =  new CascadingMenuPopup(this.context, this.anchorView, this.popupStyleAttr, this.popupStyleRes, this.overflowOnly);
            } else {
                menuPopup = new StandardMenuPopup(this.popupStyleAttr, this.popupStyleRes, this.context, this.anchorView, this.menu, this.overflowOnly);
            }
            // The cascading constructor takes no menu, so setMenu supplies it for both kinds.
            menuPopup.setMenu(this.menu);
            menuPopup.setOnDismissListener(this.internalDismissListener);
            menuPopup.setAnchorView(this.anchorView);
            menuPopup.setCallback(this.callback);
            menuPopup.setForceShowIcon(this.forceShowIcon);
            menuPopup.setGravity(this.gravity);
            this.popup = menuPopup;
        }
        return this.popup;
    }

    /**
     * False until getPopup has built a popup, and false again after onDismiss.
     */
    public final boolean isShowing() {
        ShowableListMenu popup = this.popup;
        return popup != null && popup.isShowing();
    }

    public void onDismiss() {
        this.popup = null;
        PopupWindow.OnDismissListener onDismissListener = this.dismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public final void showAt(int xOffset, int yOffset, boolean useOffsets, boolean overlapAnchor) {

        MenuPopup popup = getPopup();
        popup.setOverlapAnchor(overlapAnchor);

        if (useOffsets) {
            int gravity = this.gravity;
            View view = this.anchorView;
            // Gravity is resolved against the anchor's layout direction, so START becomes RIGHT in
            // right-to-left layouts.
            int absoluteGravity = Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            // Right-aligned popups are offset by the anchor width
            if (absoluteGravity == Gravity.RIGHT) {
                // For instance, xOffset 100 with a 300 px wide anchor becomes -200.
                xOffset -= this.anchorView.getWidth();
            }
            popup.setHorizontalOffset(xOffset);
            popup.setVerticalOffset(yOffset);
            // The epicenter is a 48 dp square centred on the offsets. At density 2, halfSize is
            // 48, so offsets (100, 200) give Rect(52, 152, 148, 248).
            int halfSize = (int) ((48.0f * this.context.getResources().getDisplayMetrics().density) / 2.0f);
            popup.epicenter = new Rect(xOffset - halfSize, yOffset - halfSize, xOffset + halfSize, yOffset + halfSize);
        }
        popup.show();
    }
}
