// Stand-in for datatransport's TransportContext.Builder under the name the recovered code uses
// (lib-only). The SQLite reader names the payload `extras` and the name `setBackendName`.
package builders;

import app.telemetry.transport.EventBuilderFactory;
import events.EventKind;

public class DefaultAppBinding {
    public final int kind;
    public String transportName;
    public EventKind priority;
    public byte[] payload;
    public byte[] extras;

    public DefaultAppBinding(int kind) {
        this.kind = kind;
    }

    public DefaultAppBinding setTransportName(String name) {
        if (name == null) {
            throw new NullPointerException("Null backendName");
        }
        transportName = name;
        return this;
    }

    public DefaultAppBinding setBackendName(String name) {
        return setTransportName(name);
    }

    public EventBuilderFactory build() {
        if (transportName == null || priority == null) {
            throw new IllegalStateException("Missing required properties: backendName priority");
        }
        return new EventBuilderFactory(transportName, payload != null ? payload : extras, priority);
    }
}
