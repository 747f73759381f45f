package executing.coroutines

import app.executing.coroutines.Exercise
import app.executing.coroutines.ExecutorData

/**
 * Unchecked cast: any non-ExecutorData value, null included, throws.
 */
fun executorDataMapper(dto: Exercise?) = dto as ExecutorData
