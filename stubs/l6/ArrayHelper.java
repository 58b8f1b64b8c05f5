// Stand-in for kotlin's arrayListOf(vararg) under the obfuscated name the image picker uses.
package l6;

import java.util.ArrayList;
import java.util.Arrays;

public final class ArrayHelper {
    public static ArrayList toArrayList(Object[] elements) {
        return new ArrayList(Arrays.asList(elements));
    }
}
