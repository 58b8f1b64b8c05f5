// androidx.collection's SimpleArrayMap (served) under the name the recovered ExtendableSavedState
// uses; `size` is the entry count it reads as a field.
package collection;

import androidx.collection.SimpleArrayMap;

public class CompactMap extends SimpleArrayMap {
    public int size;

    public CompactMap() {
    }

    public CompactMap(int capacity) {
        super(capacity);
    }

    @Override
    public Object put(Object key, Object value) {
        Object previous = super.put(key, value);
        size = size();
        return previous;
    }
}
