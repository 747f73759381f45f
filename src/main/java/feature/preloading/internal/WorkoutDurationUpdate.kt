/*
 * Shows the total duration of the preloading targets and hides the progress bar once there are
 * targets. With no targets, the duration view is made invisible and the progress bar is left as it
 * is.
 */
package feature.preloading.internal

import android.view.View
import preloadingmodel.PreloadingTarget
import yoga.face.fitness.feature.preloading.ui.AbstractPreloadingActivity

internal class WorkoutDurationUpdate(
    private val activity: AbstractPreloadingActivity,
    private val items: List<PreloadingTarget>
) {
    fun update() {
        with(activity.binding) {
            if (items.isNotEmpty()) {
                workoutDurationView.run {
                    // Each duration is cut to whole seconds before summing, so 1500 ms and 2700 ms
                    // give 1 + 2 = 3 seconds. reduce would throw on an empty list, which the
                    // isNotEmpty check rules out.
                    text = activity.formatTime(
                        items.map { it.durationMillis / 1000 }.reduce { sum, element ->
                            sum + element
                        }
                    )
                    visibility = View.VISIBLE
                }
            } else {
                workoutDurationView.visibility = View.INVISIBLE
            }

            if (items.isNotEmpty()) {
                progressBar.visibility = View.GONE
            }
        }
    }
}
