// Stand-in for datatransport's LogEvent model (Google Maven only) under the name the recovered encoders
// use; fields only.
package metrics;

public final class LogEvent {
    public String logSource;
    public java.util.List logEventDropped;
}
