/*
 * Invoking casts the held value to ExecutorData; any other type throws ClassCastException.
 */
package executing.coroutines

import app.tasks.ExecutionState.ExerciseState as ExecutorData

class ExecutorDataCoroutine(private val data: Any) {
     suspend operator fun invoke(): ExecutorData = data as ExecutorData
}
