/*
 * Records the workout of a rest or exercise step through the model's branch repository and calls
 * execute(). The empty state records nothing.
 */
package app.executing.coroutines

import yoga.face.fitness.executing.TaskExecutionViewModel

suspend fun branchEventCoroutine(model: TaskExecutionViewModel, event: Exercise) {
    when (event) {
        is ExecutorRest -> model.branchRepository.record(event.dto).execute()
        is ExecutorData -> model.branchRepository.record(event.dto).execute()
        EmptyStateHolder -> {}
    }
}
