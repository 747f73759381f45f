package yoga.face.fitness.executing.details

import j.b.a.f.d

class ErrorConsumer<T> : d<Throwable> {
    /**
     * Every error, including null, is dropped without being reported.
     */
    override fun accept(t: Throwable?) {
    }

    companion object {
        val IGNORE_ERRORS = ErrorConsumer<Any>()
    }
}
