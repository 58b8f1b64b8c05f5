// Stand-in for Lottie's text/list keyframe animation under the name the app's copies of Lottie's model classes use (lib-only code).
package keyframe;

import java.util.List;

public class ListContent extends ValueContent {
    public ListContent(List keyframes) {
        super(keyframes);
    }
}
