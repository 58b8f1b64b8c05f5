// Stand-in for Lottie's SplitDimensionPathKeyframeAnimation under the name the app's copies of
// Lottie's model classes use (lib-only code).
package keyframe;

import java.util.Collections;

public class SplitPathContent extends ValueContent {
    public final PathContent x;
    public final PathContent y;

    public SplitPathContent(PathContent x, PathContent y) {
        super(Collections.emptyList());
        this.x = x;
        this.y = y;
    }
}
