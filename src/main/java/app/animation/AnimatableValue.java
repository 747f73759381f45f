/*
 * Contract for values that build an animation, expose their keyframes and report whether they are
 * static.
 */
package app.animation;

import java.util.List;

import app.animator.Animation;

public interface AnimatableValue {
    Animation createAnimation();

    List getKeyframes();

    boolean isStatic();
}
