// Stand-in for a library view state that the app's merged AdLoadingController names in a branch
// nothing reaches; called members only.
package app.eventbus;

public final class ViewInsetsState {
    public int flags;

    public void setFlags(int flags) {
        this.flags = flags;
    }
}
