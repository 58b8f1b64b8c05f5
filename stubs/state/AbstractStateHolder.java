// Stand-in for a library state holder of unknown origin that the recovered DefaultWrapper extends.
package state;

public abstract class AbstractStateHolder {
    public final Object holder;

    protected AbstractStateHolder(Object holder) {
        this.holder = holder;
    }
}
