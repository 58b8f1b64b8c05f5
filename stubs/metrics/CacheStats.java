// Stand-in for datatransport's CacheStats model (Google Maven only) under the name the recovered encoders
// use; fields only.
package metrics;

public final class CacheStats {
    public long currentCacheSizeBytes;
    public long maxCacheSizeBytes;
}
