/*
 * Singleton encoder that writes a LogEvent as two nested objects: logSource under ProtoFieldTag 1
 * and logEventDropped under tag 2. The ObjectEncoderContext decides how each value is encoded. The
 * descriptors are created once, when the class loads.
 */
package app.telemetry.transport;

import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

import metrics.LogEvent;

import proto.ProtoField;
import proto.ProtoFieldTag;

import java.io.IOException;
import java.util.HashMap;

public final class LogEventEncoder implements ObjectEncoder {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();

    public static final FieldDescriptor logSourceKey;

    public static final FieldDescriptor logEventDroppedKey;

    static {
        HashMap hashMap = com.google.android.material.datepicker.f_2.o(ProtoField.class, new ProtoFieldTag(1));
        logSourceKey = new FieldDescriptor("logSource", com.google.android.material.datepicker.f_2.p(hashMap));

        HashMap hashMap2 = com.google.android.material.datepicker.f_2.o(ProtoField.class, new ProtoFieldTag(2));
        logEventDroppedKey = new FieldDescriptor("logEventDropped", com.google.android.material.datepicker.f_2.p(hashMap2));
    }

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        // Arguments are cast without checks, so other types throw ClassCastException.
        LogEvent logEvent = (LogEvent) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) obj2;
        encoderContext.addObject(logSourceKey, logEvent.logSource);
        encoderContext.addObject(logEventDroppedKey, logEvent.logEventDropped);
    }
}
