/*
 * Adapts a two-argument function into a java.util.Comparator by calling the function with both
 * elements and turning its numeric result into the int that compare returns.
 */
package app.media;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class ComparatorAdapter implements Comparator {
    public final Function2 function;
    public final int mode;

    public ComparatorAdapter(Function2 function2, int i) {
        this.mode = i;
        this.function = function2;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Every mode makes the same call, so mode has no effect on the ordering. A function result
        // that is not a Number throws ClassCastException.
        switch (this.mode) {
            case 0:
                return ((Number) this.function.invoke(obj, obj2)).intValue();
            case 1:
                return ((Number) this.function.invoke(obj, obj2)).intValue();
            case 2:
                return ((Number) this.function.invoke(obj, obj2)).intValue();
            case 3:
                return ((Number) this.function.invoke(obj, obj2)).intValue();
            case 4:
                return ((Number) this.function.invoke(obj, obj2)).intValue();
            case 5:
                return ((Number) this.function.invoke(obj, obj2)).intValue();
            case 6:
                return ((Number) this.function.invoke(obj, obj2)).intValue();
            case 7:
                return ((Number) this.function.invoke(obj, obj2)).intValue();
            case 8:
                return ((Number) this.function.invoke(obj, obj2)).intValue();
            default:
                return ((Number) this.function.invoke(obj, obj2)).intValue();
        }
    }
}
