// Stand-in for a library pool interface of unknown origin that the app's merged ComponentHolder
// implements.
package widget;

import recycling.RecycledItem;

public interface Recyclable {
    void recycle(RecycledItem item);
}
