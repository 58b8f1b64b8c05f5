/*
 * Singleton encoder that writes the cacheStats value of a StorageMetrics object as one nested
 * field named storageMetrics under ProtoFieldTag 1. The context decides how that value itself is
 * encoded.
 */
package app.telemetry.transport;

import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

import metrics.StorageMetrics;

import proto.ProtoField;
import proto.ProtoFieldTag;

import java.io.IOException;
import java.util.HashMap;

public final class StorageMetricsEncoder implements ObjectEncoder {
    public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
    public static final FieldDescriptor storageMetricsKey;

    static {
        HashMap hashMap = com.google.android.material.datepicker.f_2.o(ProtoField.class, new ProtoFieldTag(1));
        storageMetricsKey = new FieldDescriptor("storageMetrics", com.google.android.material.datepicker.f_2.p(hashMap));
    }

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        // Unchecked casts: other argument types throw ClassCastException.
        StorageMetrics storageMetrics = (StorageMetrics) obj;
        ((ObjectEncoderContext) obj2).addObject(storageMetricsKey, storageMetrics.cacheStats);
    }
}
