// Stand-in for datatransport's EncodedPayload (Google Maven only) that the recovered
// TransportEventBuilder names.
package app.telemetry.transport;

public final class EncodedPayload {
    public final String encoding;
    public final byte[] bytes;

    public EncodedPayload(String encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
