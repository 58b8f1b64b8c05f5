/*
 * Holds process-wide static state: a concurrent map cache and a fixed array with four FindState
 * slots.
 */
package app.eventbus;

import java.util.concurrent.ConcurrentHashMap;

public final class Caches {
    public static final ConcurrentHashMap methodCache = new ConcurrentHashMap();
    public static final FindState[] findStatePool = new FindState[4];
}
