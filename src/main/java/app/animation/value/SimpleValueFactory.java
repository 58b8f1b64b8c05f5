/*
 * Value factory that wraps its inherited keyframes in a new PathContent on each createValue call.
 */
package app.animation.value;

import keyframe.PathContent;

import java.util.List;

public final class SimpleValueFactory extends valuebase.ValueFactoryBase {
    public SimpleValueFactory(Object list, int variant) {
        super(list, variant);

    }

    @Override
    public final PathContent createValue() {
        return new PathContent((List) keyframes);
    }
}
