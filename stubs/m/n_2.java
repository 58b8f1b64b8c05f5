// Stand-in for AppCompat's ActionMenuPresenter popup-presenter callback marker under the name the
// recovered code uses (its members come from MenuPresenter.Callback).
package m;

public interface n_2 extends l.w_2 {
}
