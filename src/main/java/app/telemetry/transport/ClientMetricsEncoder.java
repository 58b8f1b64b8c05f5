/*
 * Singleton ObjectEncoder exposed as INSTANCE. Loading the class runs a static block that calls
 * FieldDescriptor.of with the name clientMetrics.
 */
package app.telemetry.transport;

import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

public final class ClientMetricsEncoder implements ObjectEncoder {
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();

    static {
        FieldDescriptor.of("clientMetrics");
    }

    @Override
    public void encode(Object obj, Object obj2) {
        com.google.android.material.datepicker.f_2.x(obj);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
