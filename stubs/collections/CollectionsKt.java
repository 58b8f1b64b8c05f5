// Stand-in for kotlin's arrayListOf(vararg) under the name the option list uses.
package collections;

import java.util.ArrayList;

public final class CollectionsKt {
    public static ArrayList arrayListOf(Object[] elements) {
        return kotlin.collections.CollectionsKt.arrayListOf(elements);
    }
}
