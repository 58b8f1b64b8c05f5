/*
 * Singleton encoder that writes a ClientMetrics object as four nested fields through addObject:
 * window, logSourceMetrics, globalMetrics and appNamespace, tagged 1 to 4 in that order. Each
 * FieldDescriptor pairs the field name with a ProtoFieldTag. All four are built once in the static
 * block and reused by every encode call. The ObjectEncoderContext decides how each value is
 * written.
 */
package app.telemetry.transport;

import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

import metrics.ClientMetrics;

import proto.ProtoField;
import proto.ProtoFieldTag;

import java.io.IOException;
import java.util.HashMap;

public final class LogRequestEncoder implements ObjectEncoder {
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();

    /**
     * Each descriptor carries the ProtoFieldTag number given in the static block, so changing a
     * number there changes the tag passed with that field.
     */
    public static final FieldDescriptor windowKey;
    public static final FieldDescriptor logSourceMetricsKey;
    public static final FieldDescriptor globalMetricsKey;

    public static final FieldDescriptor appNamespaceKey;

    static {
        HashMap hashMap = com.google.android.material.datepicker.f_2.o(ProtoField.class, new ProtoFieldTag(1));
        windowKey = new FieldDescriptor("window", com.google.android.material.datepicker.f_2.p(hashMap));

        HashMap hashMap2 = com.google.android.material.datepicker.f_2.o(ProtoField.class, new ProtoFieldTag(2));
        logSourceMetricsKey = new FieldDescriptor("logSourceMetrics", com.google.android.material.datepicker.f_2.p(hashMap2));

        HashMap hashMap3 = com.google.android.material.datepicker.f_2.o(ProtoField.class, new ProtoFieldTag(3));
        globalMetricsKey = new FieldDescriptor("globalMetrics", com.google.android.material.datepicker.f_2.p(hashMap3));

        HashMap hashMap4 = com.google.android.material.datepicker.f_2.o(ProtoField.class, new ProtoFieldTag(4));
        appNamespaceKey = new FieldDescriptor("appNamespace", com.google.android.material.datepicker.f_2.p(hashMap4));
    }

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        // The first argument must be a ClientMetrics and the second an ObjectEncoderContext; other
        // types throw ClassCastException.
        ClientMetrics clientMetrics = (ClientMetrics) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) obj2;
        encoderContext.addObject(windowKey, clientMetrics.window);
        encoderContext.addObject(logSourceMetricsKey, clientMetrics.logSourceMetrics);
        encoderContext.addObject(globalMetricsKey, clientMetrics.globalMetrics);
        encoderContext.addObject(appNamespaceKey, clientMetrics.appNamespace);
    }
}
