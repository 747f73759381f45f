/*
 * Suspend wrapper that forwards a previous-exercise click to the fragment.
 */
package executing.coroutines

import yoga.face.fitness.executing.exercise.ExecuteWorkoutFragment

internal suspend fun previousExerciseClickAction(fragment: ExecuteWorkoutFragment) {
    fragment.previousExerciseClicked()
}
