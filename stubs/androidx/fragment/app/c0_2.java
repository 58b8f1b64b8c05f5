// Stand-in for androidx.fragment's FragmentPagerAdapter under the obfuscated name (and member
// names) the intro pager uses: c = getCount, h = getItem.
package androidx.fragment.app;

public abstract class c0_2 extends FragmentPagerAdapter {
    public c0_2(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public abstract int c();

    public abstract Fragment h(int position);

    @Override
    public final int getCount() {
        return c();
    }

    @Override
    public final Fragment getItem(int position) {
        return h(position);
    }
}
