// Stand-in for datatransport's TransportContext.Builder, as the copied TransportContext uses it
// (lib-only). The SQLite reader names the payload `extras` and the name `setBackendName`.
package app.telemetry.transport;

import com.google.android.datatransport.Priority;

public class TransportContextBuilder {
    public final int kind;
    public String transportName;
    public Priority priority;
    public byte[] payload;
    public byte[] extras;

    public TransportContextBuilder(int kind) {
        this.kind = kind;
    }

    public TransportContextBuilder setTransportName(String name) {
        if (name == null) {
            throw new NullPointerException("Null backendName");
        }
        transportName = name;
        return this;
    }

    public TransportContextBuilder setBackendName(String name) {
        return setTransportName(name);
    }

    public TransportContext build() {
        if (transportName == null || priority == null) {
            // Always names both properties; AutoValue's builder lists only the missing ones.
            throw new IllegalStateException("Missing required properties: backendName priority");
        }
        return new TransportContext(transportName, payload != null ? payload : extras, priority);
    }
}
