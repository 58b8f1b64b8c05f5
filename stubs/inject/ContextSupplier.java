// Stand-in for javax.inject's Provider under the name the app's merged ComponentHolder uses.
package inject;

public interface ContextSupplier {
    Object get();
}
