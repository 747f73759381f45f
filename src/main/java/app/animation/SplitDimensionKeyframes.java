/*
 * Holds separate x and y keyframe lists and animates them as a pair: createAnimation builds one
 * list animation per axis and wraps both in a split animation. It has no single keyframe list of
 * its own, so getKeyframes always throws.
 */
package app.animation;

import java.util.List;

import app.animator.Animation;
import app.animator.ListAnimation;
import app.animator.SplitAnimation;

public final class SplitDimensionKeyframes implements AnimatableValue {
    public final ListKeyframes xDimension;
    public final ListKeyframes yDimension;

    public SplitDimensionKeyframes(ListKeyframes xDimension, ListKeyframes yDimension) {
        this.xDimension = xDimension;
        this.yDimension = yDimension;
    }

    @Override // app.animation.AnimatableValue
    public final Animation createAnimation() {
        // The casts hold because ListKeyframes.createAnimation always returns a ListAnimation.
        return new SplitAnimation((ListAnimation) this.xDimension.createAnimation(), (ListAnimation) this.yDimension.createAnimation());
    }

    @Override // app.animation.AnimatableValue
    public final List getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override // app.animation.AnimatableValue
    public final boolean isStatic() {
        // The pair is static only when both axes are static.
        return this.xDimension.isStatic() && this.yDimension.isStatic();
    }
}
