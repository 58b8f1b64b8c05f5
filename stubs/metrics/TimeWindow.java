// Stand-in for datatransport's TimeWindow model (Google Maven only) under the name the recovered encoders
// use; fields only.
package metrics;

public final class TimeWindow {
    public long startMs;
    public long endMs;
}
