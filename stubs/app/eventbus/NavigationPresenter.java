// Stand-in for Material's navigation menu presenter (package-private state in the served
// Material) that the app's merged AdLoadingController names in a branch nothing reaches.
package app.eventbus;

import android.view.View;
import android.view.ViewGroup;

public final class NavigationPresenter {
    public int topInset;
    public boolean drawTop;
    public ViewGroup menuView;
    public View headerContainer;
}
