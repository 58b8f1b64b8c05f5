// Stand-in for a library view that pads itself by the window insets (unknown origin), as the
// app's merged ComponentHolder uses it.
package insets;

public abstract class ViewInsetsState {
    public int leftInset;
    public int topInset;
    public int rightInset;

    public abstract void applyInsets();
}
