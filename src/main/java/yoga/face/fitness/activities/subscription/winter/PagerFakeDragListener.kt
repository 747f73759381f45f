/*
 * Binds a ViewPager2 fake drag to an animator: the drag begins when the animation starts and ends
 * when it finishes, while cancel and repeat do nothing.
 */
package yoga.face.fitness.activities.subscription.winter

import android.animation.Animator
import androidx.viewpager2.widget.ViewPager2

class PagerFakeDragListener(val pager: ViewPager2) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        pager.beginFakeDrag()
    }

    override fun onAnimationEnd(animator: Animator) {
        pager.endFakeDrag()
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
