/*
 * Singleton encoder that writes a CacheStats object as two long fields through an
 * ObjectEncoderContext. The static block builds one FieldDescriptor per field from a field name
 * and a ProtoFieldTag number: 1 for the current size, 2 for the maximum.
 */
package app.telemetry.transport;

import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

import metrics.CacheStats;

import proto.ProtoField;
import proto.ProtoFieldTag;

import java.io.IOException;
import java.util.HashMap;

public final class CacheStatsEncoder implements ObjectEncoder {
    public static final CacheStatsEncoder INSTANCE = new CacheStatsEncoder();

    public static final FieldDescriptor currentCacheSizeKey;

    public static final FieldDescriptor maxCacheSizeKey;

    static {
        HashMap hashMap = com.google.android.material.datepicker.f_2.o(ProtoField.class, new ProtoFieldTag(1));
        currentCacheSizeKey = new FieldDescriptor("currentCacheSizeBytes", com.google.android.material.datepicker.f_2.p(hashMap));

        HashMap hashMap2 = com.google.android.material.datepicker.f_2.o(ProtoField.class, new ProtoFieldTag(2));
        maxCacheSizeKey = new FieldDescriptor("maxCacheSizeBytes", com.google.android.material.datepicker.f_2.p(hashMap2));
    }

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast without checks, so other types throw ClassCastException.
        CacheStats cacheStats = (CacheStats) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) obj2;
        encoderContext.addLong(currentCacheSizeKey, cacheStats.currentCacheSizeBytes);
        encoderContext.addLong(maxCacheSizeKey, cacheStats.maxCacheSizeBytes);
    }
}
