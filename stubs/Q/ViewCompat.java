// Stand-in for androidx.core's ViewCompat static map (its view-property-animator map) under the
// name the app's MenuPopupHelper copy reads.
package Q;

import java.util.WeakHashMap;

public final class ViewCompat {
    public static final WeakHashMap a = new WeakHashMap();
}
