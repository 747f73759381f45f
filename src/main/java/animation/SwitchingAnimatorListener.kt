/*
 * Routes each animation frame to one of ten targets, picked by the type given at construction, and
 * applies the animated value to that target. The type decides how target is cast and whether the
 * value is read as a Float fraction or an Int color. A mismatched pair therefore fails with
 * ClassCastException on the first frame. Types 0 to 8 each have a branch, and every other type
 * treats target as AbstractPreloadingActivity.
 */
package animation

import android.animation.ValueAnimator
import android.view.View
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.internal.g_2
import fade.FadeInController
import yoga.face.fitness.executing.ArcProgressBar
import yoga.face.fitness.executing.ShadowRingView
import yoga.face.fitness.executing.sharing.SharingFinishedFragment
import yoga.face.fitness.feature.preloading.ui.AbstractPreloadingActivity

class SwitchingAnimatorListener(@JvmField val type: Int, @JvmField val target: Any) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                val delegate = target as AlphaFader
                val animatedValue = animation.animatedValue as Float
                // The Float fraction is scaled to the integer alpha range 0–255, so 0.5 becomes
                // 127 after truncation. fadeFraction keeps the raw fraction.
                delegate.fadeTarget.setAlpha((animatedValue * 255.0f).toInt())
                delegate.fadeFraction = animatedValue
            }
            1 -> {
                val v = target as ClippableRoundedCornerLayout
                val level = animation.animatedValue as Float
                v.a(v.getLeft(), v.getTop(), v.getRight(), v.getBottom(), level)
            }
            // Ignores the animated value and makes the view fully transparent on every frame.
            2 -> {
                (target as View).setAlpha(0.0f)
            }
            3 -> {
                (target as g_2).a(animation.animatedValue as Float)
            }
            4 -> {
                (target as DrawerArrowDrawable).setProgress(animation.animatedValue as Float)
            }
            5 -> {
                val delegate = target as FadeInController
                val animatedValue = animation.animatedValue as Float
                // Unlike type 0, View alpha takes the 0–1 fraction directly, so there is no
                // scaling.
                delegate.targetView.setAlpha(animatedValue)
            }
            6 -> {
                (target as ArcProgressBar).setMPrimaryBorderColor((animation.animatedValue as Int))
            }
            7 -> {
                (target as ShadowRingView).setShadowBlurColor((animation.animatedValue as Int))
            }
            8 -> {
                SharingFinishedFragment.updateCaloriesLabel(target as SharingFinishedFragment, animation)
            }
            else -> {
                val view = target as AbstractPreloadingActivity
                val colorInt = animation.animatedValue as Int
                view.binding.continueButton.setBackgroundColor(colorInt)
            }
        }
    }
}
