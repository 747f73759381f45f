/*
 * Keyframe-list form of BaseKeyframes that turns its list into a list-driven animation.
 */
package app.animation;

import app.animator.Animation;
import app.animator.ListAnimation;
import app.util2.PooledObject;

import java.util.ArrayList;
import java.util.List;

public final class ListKeyframes extends BaseKeyframes {
    public ListKeyframes(ArrayList arrayList) {
        super(0, arrayList);
    }

    @Override // app.animation.AnimatableValue
    public final Animation createAnimation() {
        // The animation is handed the same list object this instance holds; no copy is made here.
        return new ListAnimation((List) this.values);
    }

    // A keyframe list is never used as a pool.
    @Override
    public final PooledObject create() {
        throw new UnsupportedOperationException();
    }
}
