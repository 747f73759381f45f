/*
 * Feeds a ViewPager's page index into a producer channel and keeps a page listener attached until
 * the channel closes.
 */
package yoga.face.fitness.util

import androidx.viewpager.widget.ViewPager
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun PageFlowCollector(
    pager: ViewPager,
    collector: ProducerScope<Int>
) {
    val pageListener = ViewPagerPageListener(collector)
    pager.addOnPageChangeListener(pageListener)
    // Sends the starting page right away, so collectors get a value before any swipe.
    collector.trySend(pager.currentItem)
    collector.awaitClose(PageListenerRemover(pager, pageListener))
}
