// Stand-in for AppCompat's MenuPresenter.Callback under the name the recovered code uses.
package l;

public interface w_2 {
    void b(k_2 menu, boolean allMenusAreClosing);

    boolean e(k_2 subMenu);
}
