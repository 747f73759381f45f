/*
 * Moves the shadow ring and the arc progress indicator together, driven by a player state. The
 * state's ordinal picks which of the two supplied percentages both views animate to, so the two
 * views stay in step.
 */
package executing.coroutines

import app.executing.coroutines.PlayerState
import yoga.face.fitness.executing.ArcProgressBar
import yoga.face.fitness.executing.ShadowRingView
import yoga.face.fitness.executing.exercise.ExecuteWorkoutFragment

class ProgressIndicatorCoroutine(
    private val data: PlayerState,
    private val fragment: ExecuteWorkoutFragment,
    private val progress: Int,
    private val targetProgress: Int
) {
    suspend operator fun invoke() {
        // The first state animates to progress, the second to targetProgress; others leave the indicators as they are.
        when (data.ordinal) {
            0 -> {
                fragment.binding.shadowIndicator.animateShadowBlurColor(targetPercent = progress)
                fragment.binding.progressIndicator.animatePrimaryBorderColor(targetPercent = progress)
            }
            1 -> {
                fragment.binding.shadowIndicator.animateShadowBlurColor(targetPercent = targetProgress)
                fragment.binding.progressIndicator.animatePrimaryBorderColor(targetPercent = targetProgress)
            }

            else -> {}
        }
    }
}
