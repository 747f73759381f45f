/*
 * Exposes a ViewPager's selected page index as a Flow: each collection registers its own page
 * listener, emits the current page first, then every newly selected page, and removes the listener
 * when collection ends.
 */
package yoga.face.fitness.util

import androidx.viewpager.widget.ViewPager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun ViewPager.getPageFlow(): Flow<Int> = callbackFlow {
    val pageListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {
            trySend(position)
        }
    }
    addOnPageChangeListener(pageListener)
    // it will not get called at start, so need to send first value manually
    trySend(currentItem)
    awaitClose {
        removeOnPageChangeListener(pageListener)
    }
}
