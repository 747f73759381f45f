/*
 * When invoked, it calls exerciseFinishedCompletely on the fragment it holds, with no other work.
 */
package executing.coroutines

import yoga.face.fitness.executing.exercise.ExecuteWorkoutFragment

class ExerciseFinishCoroutine(private val fragment: ExecuteWorkoutFragment) {
    suspend operator fun invoke() {
        fragment.exerciseFinishedCompletely()
    }
}
