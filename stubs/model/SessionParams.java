// Stand-in for Lottie's ShapeTrimPath model (hidden flag, type, start/end/offset values) under the
// name the app's TrimPathContent copy (content.TaskGroup) uses.
package model;

import animation.PathContent;

public class SessionParams {
    public boolean enabled;
    public int limit;
    public Animatable first;
    public Animatable second;
    public Animatable third;

    /** An animatable value that creates its keyframe animation. */
    public interface Animatable {
        PathContent build();
    }
}
