// Stand-in for datatransport's ClientMetrics model (Google Maven only) under the name the recovered encoders
// use; fields only.
package metrics;

public final class ClientMetrics {
    public TimeWindow window;
    public java.util.List logSourceMetrics;
    public Object globalMetrics;
    public String appNamespace;
}
