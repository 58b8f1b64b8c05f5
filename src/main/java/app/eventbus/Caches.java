package app.eventbus;

import java.util.concurrent.ConcurrentHashMap;

public final class Caches {
    /**
     * A concurrent map, so lookups need no outside lock.
     */
    public static final ConcurrentHashMap methodCache = new ConcurrentHashMap();
    /**
     * Four slots, null until filled.
     */
    public static final R2.PendingPostHolder[] pendingPostPool = new R2.PendingPostHolder[4];
}
