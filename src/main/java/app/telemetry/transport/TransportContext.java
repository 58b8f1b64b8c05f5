/*
 * Value holding a transport name, an optional payload and a Priority, compared by content.
 * builder() returns a TransportContextBuilder preset to Priority.DEFAULT. withPriority uses that
 * builder to make a copy with the same name and payload but a new priority.
 */
package app.telemetry.transport;

import android.util.Base64;

import com.google.android.datatransport.Priority;

import java.util.Arrays;

public final class TransportContext {
    public final String transportName;
    public final byte[] payload;
    public final Priority priority;

    public TransportContext(String transportName, byte[] payload, Priority priority) {
        this.transportName = transportName;
        this.payload = payload;
        this.priority = priority;
    }

    public static TransportContextBuilder builder() {
        TransportContextBuilder builder = new TransportContextBuilder(2);
        builder.priority = Priority.DEFAULT;
        return builder;
    }

    public final TransportContext withPriority(Priority priority) {
        TransportContextBuilder builder = builder();
        builder.setTransportName(transportName);
        // A null priority throws NullPointerException before anything is built.
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        builder.priority = priority;
        builder.payload = payload;
        return builder.build();
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (obj == this) {
            return true;
        }
        if (obj instanceof TransportContext) {
            TransportContext other = (TransportContext) obj;
            String otherTransportName = other.transportName;
            // Payloads are compared by content with Arrays.equals, so two null payloads match, and
            // so do two distinct arrays with the same bytes.
            return !this.transportName.equals(otherTransportName) || !Arrays.equals(this.payload, other.payload) || !this.priority.equals(other.priority)
                    ? false
                    : result;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the three hashes with the multiplier 1000003 and XOR. Arrays.hashCode hashes the
        // payload by content and gives 0 for null, so objects that are equal always get the same
        // hash.
        return ((this.transportName.hashCode() ^ 1000003) * 1000003 ^ Arrays.hashCode(this.payload)) * 1000003 ^ this.priority.hashCode();
    }

    @Override
    public final String toString() {
        byte[] payload = this.payload;
        // NO_WRAP keeps the output on one line. A null payload prints as empty text.
        String encoded = payload == null ? "" : Base64.encodeToString(payload, Base64.NO_WRAP);
        return "TransportContext(" + transportName + ", " + priority + ", " + encoded + ")";
    }
}
