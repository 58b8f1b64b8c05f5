// Stand-in for kotlin.collections.AbstractList under the name the recovered code uses: a() is the
// size.
package l6;

import java.util.AbstractList;

public abstract class c_2 extends AbstractList {
    public abstract int a();

    @Override
    public int size() {
        return a();
    }
}
