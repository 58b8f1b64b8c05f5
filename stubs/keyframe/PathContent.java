// Stand-in for Lottie's FloatKeyframeAnimation under the name the app's copies of Lottie's model classes use (lib-only code).
package keyframe;

import java.util.List;

public class PathContent extends ValueContent {
    public PathContent(List keyframes) {
        super(keyframes);
    }
}
