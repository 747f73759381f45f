/*
 * Cleanup callback for awaitClose that detaches the given listener from its pager.
 */
package yoga.face.fitness.util

import androidx.viewpager.widget.ViewPager

class PageListenerRemover(
    private val pager: ViewPager,
    private val pageListener: ViewPagerPageListener
) : Function0<Unit> {
    override fun invoke() {
        pager.removeOnPageChangeListener(pageListener)
    }
}
