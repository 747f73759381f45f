/*
 * Sets the workout title from the workout_tit format string and a one-based round number.
 */
package feature.preloading.internal

import yoga.face.fitness.feature.preloading.R
import yoga.face.fitness.feature.preloading.ui.AbstractPreloadingActivity

internal class WorkoutTextUpdate(
    private val activity: AbstractPreloadingActivity,
    private val roundIndex: Int
) {

    fun update() {

        with(activity.binding) {

            // roundIndex is zero-based, so index 0 is shown as 1.
            workoutView.text = String.format(
                activity.viewModel.getString(R.string.workout_tit),
                roundIndex + 1
            )
        }
    }
}
