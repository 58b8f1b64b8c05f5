// Stand-in for Lottie's per-thread scratch objects (Utils' ThreadLocals) under the name the
// recovered GraphicsUtils uses: kind 2 a PathMeasure, kinds 3 to 5 a Path.
package app.pool;

import android.graphics.Path;
import android.graphics.PathMeasure;

public class ObjectPool extends ThreadLocal {
    public final int kind;

    public ObjectPool(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        return kind == 2 ? new PathMeasure() : new Path();
    }
}
