// Stand-in for the R8 outlined helpers (string building, map building) that the recovered code
// calls under this name; not part of Material.
package com.google.android.material.datepicker;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class f_2 {
    public static String f(int value, String prefix) {
        return prefix + value;
    }

    public static String l(StringBuilder builder, String a, String b, String c) {
        return builder.append(a).append(b).append(c).toString();
    }

    public static String k(Object o, String prefix) {
        return prefix + o.getClass().getName();
    }

    public static HashMap o(Class key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static Map p(HashMap map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }

    /** Intrinsics.checkNotNull-style outline: nothing to do for a non-null value. */
    public static void x(Object o) {
    }

    /** SHA-1 step sum: f + w + k + e (modulo 2^32). */
    public static int b(int f, int w, int k, int e) {
        return f + w + k + e;
    }
}
