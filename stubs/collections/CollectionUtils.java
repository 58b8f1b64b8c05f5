// Stand-in for the Kotlin stdlib's MutableList.sortWith (CollectionsKt.sortWith) under the name the
// file chooser uses.
package collections;

import java.util.Comparator;
import java.util.List;

public final class CollectionUtils {
    public static <T> void sortWith(List<T> list, Comparator<? super T> comparator) {
        kotlin.collections.CollectionsKt.sortWith(list, comparator);
    }
}
