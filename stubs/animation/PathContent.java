// Stand-in for Lottie's BaseKeyframeAnimation (listeners side) under the name the app's Lottie
// copies use.
package animation;

import java.util.ArrayList;

public class PathContent {
    public final ArrayList<Step> listeners = new ArrayList<>();

    public void addListener(Step listener) {
        listeners.add(listener);
    }
}
