/*
 * Moves the execution view model to its next step through goNext().
 */
package app.executing.coroutines

import yoga.face.fitness.executing.TaskExecutionViewModel

suspend fun nextStepCoroutine(model: TaskExecutionViewModel) {
    model.goNext()
}
