/*
 * Contract for animated values: build content, give keyframes, report staticness.
 */
package app.animation.value;

import keyframe.ValueContent;

import java.util.List;

public interface AnimatableValue {

    ValueContent createValue();

    List getKeyframes();

    boolean isStatic();
}
