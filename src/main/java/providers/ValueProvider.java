package providers;

/** Supplies a value (a type SharedHelper names). */
public interface ValueProvider {
    /**
     * Returns the value as an Object, which callers cast.
     */
    Object get();
}
