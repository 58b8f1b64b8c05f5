/*
 * Singleton encoder that writes a LogEventDropped object. Its eventsDroppedCount goes out as a
 * long under ProtoFieldTag 1, and its reason as a nested object under tag 3. The descriptors are
 * built once in the static block and shared by every call.
 */
package app.telemetry.transport;

import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

import metrics.LogEventDropped;

import proto.ProtoField;
import proto.ProtoFieldTag;

import java.io.IOException;
import java.util.HashMap;

public final class LogEventDroppedEncoder implements ObjectEncoder {
    public static final LogEventDroppedEncoder INSTANCE = new LogEventDroppedEncoder();

    public static final FieldDescriptor eventsDroppedCountKey;

    public static final FieldDescriptor reasonKey;

    static {
        HashMap hashMap = com.google.android.material.datepicker.f_2.o(ProtoField.class, new ProtoFieldTag(1));
        eventsDroppedCountKey = new FieldDescriptor("eventsDroppedCount", com.google.android.material.datepicker.f_2.p(hashMap));

        HashMap hashMap2 = com.google.android.material.datepicker.f_2.o(ProtoField.class, new ProtoFieldTag(3));
        reasonKey = new FieldDescriptor("reason", com.google.android.material.datepicker.f_2.p(hashMap2));
    }

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        // Arguments are cast without checks, so wrong types throw ClassCastException. The count is
        // written before the reason.
        LogEventDropped logEventDropped = (LogEventDropped) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) obj2;
        encoderContext.addLong(eventsDroppedCountKey, logEventDropped.eventsDroppedCount);
        encoderContext.addObject(reasonKey, logEventDropped.reason);
    }
}
