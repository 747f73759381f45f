package executing.coroutines

import app.executing.coroutines.Exercise
import app.executing.coroutines.ExecutorData

// Alternative data mapper expression
fun executorDataMapperAlt(dto: Exercise?) = dto as ExecutorData
