package yoga.face.fitness.util

import androidx.viewpager.widget.ViewPager
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends each newly selected page index to the producer (see PageFlowCollector).
 */
class ViewPagerPageListener(private val collector: ProducerScope<Int>) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        collector.trySend(position)
    }
}
