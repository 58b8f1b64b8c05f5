/*
 * Joins two separately keyframed factories into one animatable value whose content pairs the
 * results of both.
 */
package app.animation.value;

import keyframe.SplitPathContent;
import keyframe.ValueContent;

import java.util.List;

public final class SplitDimensionPathValue implements AnimatableValue {
    public final SimpleValueFactory first;
    public final SimpleValueFactory second;

    public SplitDimensionPathValue(SimpleValueFactory first, SimpleValueFactory second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final ValueContent createValue() {
        return new SplitPathContent(this.first.createValue(), this.second.createValue());
    }

    /**
     * Counts as static only when both halves are static; the second is not asked once the first is
     * animated.
     */
    @Override
    public final boolean isStatic() {
        return this.first.isStatic() && this.second.isStatic();
    }

    /**
     * The pair has no single keyframe list, so this always throws; each half keeps its own list.
     */
    @Override
    public final List getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }
}
