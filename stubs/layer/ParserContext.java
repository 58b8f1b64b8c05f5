// Stand-in for Lottie's BaseLayer (addAnimation) under the name the app's copies of Lottie's model
// classes use (lib-only code).
package layer;

import animation.PathContent;

import java.util.ArrayList;

public class ParserContext {
    public final ArrayList<PathContent> animations = new ArrayList<>();

    public void register(PathContent animation) {
        animations.add(animation);
    }
}
