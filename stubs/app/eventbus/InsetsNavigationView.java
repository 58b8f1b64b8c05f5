// Stand-in for Material's scrim-insets navigation frame (its fields are package-private in the
// served Material) that the app's merged AdLoadingController names in a branch nothing reaches.
package app.eventbus;

import android.content.Context;
import android.graphics.Rect;
import android.widget.FrameLayout;

public class InsetsNavigationView extends FrameLayout {
    public Rect insetsRect;
    public Object headerView;
    public NavigationPresenter presenter;

    public InsetsNavigationView(Context context) {
        super(context);
    }
}
