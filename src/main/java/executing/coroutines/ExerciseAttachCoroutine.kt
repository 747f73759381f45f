/*
 * Attaches one exercise to the workout fragment in a fixed order: it hands the data and bundle to
 * the fragment, resolves a text colour and font, starts an ExerciseTimingCollector over the view
 * model's timing state, and then shows the exercise position. The fragment must be attached and
 * have a view, because requireContext and viewLifecycleOwner are used.
 */
package executing.coroutines

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import analytics.add
import app.executing.coroutines.ExecutorData
import com.elrono.show.R
import com.facebook.internal.p0_2
import yoga.face.fitness.executing.exercise.ExecuteWorkoutFragment

class ExerciseAttachCoroutine(
    private val data: ExecutorData,
    private val fragment: ExecuteWorkoutFragment,
    private val bundle: Bundle
) {
    suspend operator fun invoke() {

        // 1. Update current exercise
        fragment.acceptExercise(data, bundle)

        // 2. Resolve timing UI resources
        val primaryColor = ContextCompat.getColor(
            fragment.requireContext(),
            R.color.Text_primary_dark
        )
        val typeface =
            ResourcesCompat.getFont(
                fragment.requireContext(),
                com.elrono.show.R.font.manrope_semi_bold
            )

        // 3. Observe the timing state for the lifetime of the view
        fragment.compositeJob.add(
            p0_2.T(
                p0_2.W(
                    fragment.viewModel.timingState,
                    ExerciseTimingCollector(data, primaryColor, typeface, fragment)
                ),
                fragment.viewLifecycleOwner.lifecycleScope
            )
        )

        // 4. Show exercise position, counting from 1
        val rawTotal = fragment.activityViewModel.getTotalExercises()
        // Only zero is raised: rawTotal 0 gives 1, and 5 stays 5.
        val total = if (rawTotal == 0) rawTotal + 1 else rawTotal

        val currentExercise =
            fragment.activityViewModel.currentExercise.let {
                // Only 0 is raised to 1: 0 gives 1, and 3 stays 3.
                if (it == 0) it + 1 else it
            }

        fragment.attachExercises(currentExercise, total)

    }
}
