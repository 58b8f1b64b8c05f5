// Stand-in for a library database holder of unknown origin that the app's merged ComponentHolder
// reads (its delegate runs a query).
package tasks;

public class ServiceHolder {
    public Delegate delegate;

    public interface Delegate {
        Object execute(TextCallback query);
    }
}
