/*
 * Animates the continue button's colour between two greys, then sets the button's enabled state
 * and label from whether the user may continue. The animator is added to the activity's animators
 * list after it starts.
 */
package feature.preloading.internal

import android.animation.ValueAnimator
import androidx.core.content.ContextCompat
import animation.SwitchingAnimatorListener
import yoga.face.fitness.feature.preloading.R
import yoga.face.fitness.feature.preloading.ui.AbstractPreloadingActivity

class ContinueButtonUpdate(
    private val activity: AbstractPreloadingActivity,
    private val isAbleToContinue: Boolean
) {

    fun update() {

        // The direction depends on the flag: when able to continue the colour goes from
        // fad_grey_color to fad8_grey, otherwise the reverse.
        ValueAnimator.ofArgb(
            ContextCompat.getColor(
                activity,
                if (isAbleToContinue) R.color.fad_grey_color else R.color.fad8_grey
            ),
            ContextCompat.getColor(
                activity,
                if (isAbleToContinue) R.color.fad8_grey else R.color.fad_grey_color
            )
        ).apply {
            // The listener gets an update on every frame of the 450 ms animation.
            addUpdateListener(
                SwitchingAnimatorListener(
                    9,
                    activity
                )
            )
            duration = 450L
            start()
            activity.animators.add(this)
        }

        // The enabled state and label change at once, not when the animation ends. The label is
        // button_start when able to continue, else button_continue.
        activity.binding.continueButton.isEnabled = isAbleToContinue
        activity.binding.continueButton.text =
            activity.viewModel.getString(if (isAbleToContinue) R.string.button_start else R.string.button_continue)
    }
}
