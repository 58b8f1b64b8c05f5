/*
 * Singleton encoder that writes a TimeWindow as two long fields: startMs under ProtoFieldTag 1 and
 * endMs under tag 2. The descriptors are built once in the static block.
 */
package app.telemetry.transport;

import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

import metrics.TimeWindow;

import proto.ProtoField;
import proto.ProtoFieldTag;

import java.io.IOException;
import java.util.HashMap;

public final class TimeWindowEncoder implements ObjectEncoder {
    public static final TimeWindowEncoder INSTANCE = new TimeWindowEncoder();

    public static final FieldDescriptor startMsKey;

    public static final FieldDescriptor endMsKey;

    static {
        HashMap hashMap = com.google.android.material.datepicker.f_2.o(ProtoField.class, new ProtoFieldTag(1));
        startMsKey = new FieldDescriptor("startMs", com.google.android.material.datepicker.f_2.p(hashMap));

        HashMap hashMap2 = com.google.android.material.datepicker.f_2.o(ProtoField.class, new ProtoFieldTag(2));
        endMsKey = new FieldDescriptor("endMs", com.google.android.material.datepicker.f_2.p(hashMap2));
    }

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        // Arguments are cast without checks, so other types throw ClassCastException. The start
        // value is written before the end value.
        TimeWindow timeWindow = (TimeWindow) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) obj2;
        encoderContext.addLong(startMsKey, timeWindow.startMs);
        encoderContext.addLong(endMsKey, timeWindow.endMs);
    }
}
