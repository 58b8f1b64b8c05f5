// Stand-in for androidx.core's WindowInsetsCompat under the name the app's merged ComponentHolder
// uses; called members only.
package viewcompat;

public class InsetsSnapshot {
    public final int left;
    public final int top;
    public final int right;

    public InsetsSnapshot(int left, int top, int right) {
        this.left = left;
        this.top = top;
        this.right = right;
    }

    public int getLeftInset() {
        return left;
    }

    public int getTopInset() {
        return top;
    }

    public int getRightInset() {
        return right;
    }
}
