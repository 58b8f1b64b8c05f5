// Stand-in for datatransport's StorageMetrics model (Google Maven only) under the name the recovered encoders
// use; fields only.
package metrics;

public final class StorageMetrics {
    public CacheStats cacheStats;
}
