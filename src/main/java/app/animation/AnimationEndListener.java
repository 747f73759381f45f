package app.animation;

import android.view.View;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;

/**
 * Ends a fragment's enter or exit animation: the hardware layer switched on for the animation is
 * switched off again once it has finished.
 */
public final class AnimationEndListener implements Animation.AnimationListener {
    public final Fragment fragment;

    public AnimationEndListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        View view = fragment.getView();
        if (view != null) {
            view.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
