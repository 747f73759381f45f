/*
 * Rebuilds the exercise pager for each list of yoga entities the stream emits: a fresh adapter
 * sized to the list, one page-change callback mirroring scroll onto the bottom pages view, an
 * optional jump to a requested exercise, then a new delegate and a relayout of that view.
 */
package yoga.face.fitness.activities.exercisesset

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import io.reactivex.rxjava3.functions.Consumer
import yoga.face.fitness.db.yoga.entities.YogaEntity

internal class YogaEntitiesConsumer(
    private val activity: YogaExercisesSetActivity,
    private val savedState: Bundle?
) : Consumer<List<YogaEntity>> {

    /**
     * Callback registered by the previous call, kept so it can be removed before a new one is
     * added.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun accept(t: List<YogaEntity>) {
        activity.binding.viewPager.adapter = object : FragmentStateAdapter(activity) {
            override fun getItemCount(): Int {
                return t.size
            }
            override fun createFragment(position: Int): Fragment {
                // Fragments get only their page position, not the entity itself.
                return YogaExercisesSetFragment.invoke(position)
            }
        }
        // Without this, every new list would stack another callback on the pager.
        pageChangeCallback?.let { activity.binding.viewPager.unregisterOnPageChangeCallback(it) }
        activity.binding.viewPager
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    activity.binding.bottomPagesView.apply {
                        pageOffset = positionOffset
                        pagePosition = position
                        invalidate()
                    }
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    activity.binding.bottomPagesView.setCurrentPage(position)
                }
            }.also { pageChangeCallback = it })

        // Runs only on a fresh start, not after recreation; e.g. ids [5, 9, 12] with extra 9
        // select page 1, while an absent id gives -1 and no jump.
        if (savedState == null && activity.intent.hasExtra(YogaExercisesSetActivity.PARAM_PREPOSITION_ID)) {
            val id = activity.intent.getLongExtra(YogaExercisesSetActivity.PARAM_PREPOSITION_ID, 0L)
            t.indexOfFirst { it.yogaExerciseEntity.id == id }
                .takeIf { it != -1 }
                ?.let { activity.binding.viewPager.setCurrentItem(it) }
        }

        activity.binding.bottomPagesView.setDelegate(
            ViewPagerDelgateImp(activity, t)
        )
        activity.binding.bottomPagesView.run {
            requestLayout()
            invalidate()
        }
    }
}
