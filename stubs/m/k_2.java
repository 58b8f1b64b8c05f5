// Stand-in for AppCompat's ActionMenuPresenter under the name the recovered code uses (lib-only code).
package m;

public class k_2 {
    public l.k_2 c;
    public l.w_2 i;
    public int Q;
}
