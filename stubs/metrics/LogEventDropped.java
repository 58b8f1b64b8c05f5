// Stand-in for datatransport's LogEventDropped model (Google Maven only) under the name the recovered encoders
// use; fields only.
package metrics;

public final class LogEventDropped {
    public long eventsDroppedCount;
    public Object reason;
}
