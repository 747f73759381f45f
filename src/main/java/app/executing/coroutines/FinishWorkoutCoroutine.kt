/*
 * Finishes the workout in the view model, then closes the executor activity.
 */
package app.executing.coroutines

import yoga.face.fitness.executing.TaskExecutorActivity

suspend fun finishWorkoutCoroutine(activity: TaskExecutorActivity) {
    activity.viewModel.finishWorkout()
    activity.finish()
}
