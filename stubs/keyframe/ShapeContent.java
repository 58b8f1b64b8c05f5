// Stand-in for Lottie's merged keyframe animations (Scale/Shape... kinds) under the name the app's copies of Lottie's model classes use (lib-only code).
package keyframe;

import java.util.List;

public class ShapeContent extends ValueContent {
    public final int kind;

    public ShapeContent(List keyframes, int kind) {
        super(keyframes);
        this.kind = kind;
    }
}
