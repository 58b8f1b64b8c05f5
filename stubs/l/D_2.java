// Stand-in for AppCompat's SubMenuBuilder under the name the recovered code uses (lib-only code).
package l;

public class D_2 extends k_2 {
    public k_2 R;
    public MenuItemImpl S;

    /** AppCompat's MenuItemImpl: the item id. */
    public static class MenuItemImpl {
        public int a;
    }

    @Override
    public k_2 k() {
        return R.k();
    }
}
