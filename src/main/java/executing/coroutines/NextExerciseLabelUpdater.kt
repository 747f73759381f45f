/*
 * Sets the next-exercise label from the view model's upcoming state. A rest state shows the rest
 * string, and an exercise state shows its translated title. The done state leaves the label as it
 * is, and null shows the workout-completed string. Any other state also leaves the label
 * unchanged.
 */
package executing.coroutines

import app.tasks.ExecutionState.DoneState as EmptyStateHolder
import app.tasks.ExecutionState.ExerciseState as ExecutorData
import app.tasks.ExecutionState.RestState as ExecutorRest
import yoga.face.fitness.R
import yoga.face.fitness.executing.exercise.ExecuteWorkoutFragment

internal suspend fun nextExerciseLabelUpdater(fragment: ExecuteWorkoutFragment) {
    val nextExercise = fragment.activityViewModel.getNextExercise()
    if (nextExercise is ExecutorRest) {
        fragment.binding.nextExerciseNameView.text = fragment.activityViewModel.getString(R.string.rest)
    } else if (nextExercise is ExecutorData) {
        val dto = (nextExercise as ExecutorData).dto
        fragment.binding.nextExerciseNameView.text = dto.translations.title
    } else if (nextExercise == EmptyStateHolder.INSTANCE) {
        // Nothing to update
    } else if (nextExercise == null) {
        fragment.binding.nextExerciseNameView.text = fragment.activityViewModel.getString(R.string.workout_completed)
    }
}
