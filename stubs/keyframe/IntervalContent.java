// Stand-in for Lottie's merged keyframe animations (Color/Integer/Point... kinds) under the name the app's copies of Lottie's model classes use (lib-only code).
package keyframe;

import java.util.List;

public class IntervalContent extends ValueContent {
    public final int kind;

    public IntervalContent(List keyframes, int kind) {
        super(keyframes);
        this.kind = kind;
    }
}
