/*
 * Swallows every Throwable it receives; one shared instance serves callers that drop errors.
 */
package yoga.face.fitness.executing.details

import io.reactivex.rxjava3.functions.Consumer

class ErrorConsumer<T> : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }

    companion object {
        val IGNORE_ERRORS = ErrorConsumer<Any>()
    }
}
