package executing.coroutines

import app.tasks.ExecutionState as Exercise
import app.tasks.ExecutionState.ExerciseState as ExecutorData

// Alternative data mapper expression
fun executorDataMapperAlt(dto: Exercise?) = dto as ExecutorData
