/*
 * Builds TransitionParams for a category filter. The held list, view and flag are passed through
 * unchanged, and the repeat counts of the matching workouts are added up.
 */
package yoga.face.fitness.activities.main.program

import android.view.View
import com.facebook.internal.p0_2
import filter.AllCategories
import filter.CategoryFilter
import filter.SelectedCategory
import yoga.face.fitness.activities.main.premium.PremiumItem
import yoga.face.fitness.db.yoga.entities.YogaProgram
import yoga.face.fitness.db.yoga.entities.YogaWorkout

class ProgramRepeatLoader(
    private val viewModel: MainProgramViewModel,
    private val program: YogaProgram?,
    private val holder: Triple<List<*>, View, Boolean>,
) {
    suspend fun load(input: CategoryFilter): TransitionParams {
        // AllCategories becomes category id 0, and that same id goes to both the workout query and
        // the result.
        val categoryId = when (input) {
            is SelectedCategory -> input.id
            is AllCategories -> 0
        }
        // A missing program or program id queries with 0L. The last argument sums each workout's
        // repeating value, so repeats of 3 and 5 give 8, and an empty list gives 0.
        return TransitionParams(
            holder.first as List<PremiumItem>,
            holder.second,
            holder.third,
            categoryId,
            (p0_2.v(
                viewModel.yogaRepository.workoutDao.getWorkouts(
                    categoryId,
                    viewModel.yogaRepository.languageProvider.language(),
                    program?.program?.id ?: 0L,
                ),
            ) as List<YogaWorkout>).map { it.workout.repeating }.sum(),
        )
    }
}
