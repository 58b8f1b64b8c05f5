// Stand-in for kotlin's arrayListOf(vararg) under the obfuscated name the language screen uses.
package l6;

import java.util.ArrayList;

public final class j_2 {
    public static ArrayList b(Object[] elements) {
        return kotlin.collections.CollectionsKt.arrayListOf(elements);
    }
}
