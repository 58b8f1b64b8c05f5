// Stand-in for Lottie's BaseAnimatableValue under the name the app's copies of Lottie's model
// classes use (lib-only code).
package valuebase;

import app.animation.value.AnimatableValue;

import java.util.List;

public abstract class ValueFactoryBase implements AnimatableValue {
    public final Object keyframes;
    public final int kind;

    public ValueFactoryBase(Object keyframes, int kind) {
        this.keyframes = keyframes;
        this.kind = kind;
    }

    @Override
    public List getKeyframes() {
        return (List) keyframes;
    }

    /** No keyframes or a single one (the stand-in has no Keyframe type to ask). */
    @Override
    public boolean isStatic() {
        return getKeyframes().size() <= 1;
    }
}
