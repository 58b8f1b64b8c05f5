// Stand-in for Lottie's BaseKeyframeAnimation under the name the app's copies of Lottie's model
// classes use (lib-only code): the keyframes it animates over.
package keyframe;

import java.util.List;

public class ValueContent {
    public final List keyframes;

    public ValueContent(List keyframes) {
        this.keyframes = keyframes;
    }
}
