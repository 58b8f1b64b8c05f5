/*
 * Builds keyframe content objects over one keyframe list, with the variant choosing both the
 * content class and the mode number handed to it.
 */
package app.animation.value;

import keyframe.ListContent;
import keyframe.ShapeContent;
import keyframe.ValueContent;

import java.util.List;

public final class PathValueFactory extends valuebase.ValueFactoryBase {

    /**
     * The base class always receives 3 here, whatever variant is passed; the variant itself is
     * kept only in the field below.
     */
    public PathValueFactory(List list, int variant) {
        super(list, 3);
        this.variant = variant;
    }
    public final int variant;

    /**
     * Variants 0 and 2 give IntervalContent with modes 0 and 1, and any value outside 0–5 gives
     * IntervalContent with mode 2. Variants 1, 3 and 4 give ShapeContent with modes 0, 1 and 2,
     * and variant 5 gives ListContent, which takes no mode.
     */
    @Override
    public final ValueContent createValue() {
        // The variant picks which keyframe content is built from the same keyframe list
        switch (variant) {
            case 0: {
                return new keyframe.IntervalContent((List) keyframes, 0);
            }
            case 1: {
                return new ShapeContent((List) keyframes, 0);
            }
            case 2: {
                return new keyframe.IntervalContent((List) keyframes, 1);
            }
            case 3: {
                return new ShapeContent((List) keyframes, 1);
            }
            case 4: {
                return new ShapeContent((List) keyframes, 2);
            }
            case 5: {
                return new ListContent((List) keyframes);
            }
            default: {
                return new keyframe.IntervalContent((List) keyframes, 2);
            }
        }
    }
}
