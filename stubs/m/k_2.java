// Stand-in for AppCompat's ActionMenuPresenter under the name the recovered code uses (lib-only
// code): the served class keeps these fields out of reach (protected or package-private).
package m;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public class k_2 {
    public MenuBuilder menu;
    public MenuPresenter.Callback callback;
    public int openSubMenuId;
}
