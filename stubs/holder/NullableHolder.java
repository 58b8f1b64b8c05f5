// Stand-in for a library value holder of unknown origin that the recovered DefaultWrapper builds.
package holder;

public class NullableHolder {
    public final Object value;

    public NullableHolder(Object value) {
        this.value = value;
    }
}
