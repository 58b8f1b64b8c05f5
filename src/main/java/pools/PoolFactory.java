package pools;

/** Creates a pool map (a type SharedHelper names). */
public interface PoolFactory {
    /**
     * Returns the pool map as an Object, which callers cast.
     */
    Object p();
}
