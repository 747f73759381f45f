/*
 * Casts an ExecutionState to ExerciseState; null or any other state throws.
 */
package executing.coroutines

import app.tasks.ExecutionState as Exercise
import app.tasks.ExecutionState.ExerciseState as ExecutorData

fun executorDataMapper(dto: Exercise?) = dto as ExecutorData
