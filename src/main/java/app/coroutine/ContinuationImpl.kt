/*
 * Gives a continuation a coroutine context, taken from its completion or passed in directly, and
 * lazily wraps itself through that context's ContinuationInterceptor. intercepted() builds the
 * wrapper once and caches it. releaseIntercepted() hands a real wrapper back to the interceptor
 * and replaces the cache with CompletedContinuation.
 */
package app.coroutine

import continuation.Continuation2
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

abstract class ContinuationImpl : BaseContinuation {
    /**
     * Null when the completion is null and no context is passed, so reading context then throws.
     */
    private val _context: CoroutineContext?

    constructor(completion: Continuation2?) : super(completion) {
        _context = completion?.context
    }

    constructor(completion: Continuation2?, coroutineContext: CoroutineContext?) : super(completion) {
        _context = coroutineContext
    }

    override val context: CoroutineContext
        get() = _context!!

    @kotlin.jvm.Transient
    private var intercepted: Continuation2? = null

    // Caches the continuation returned by the context's interceptor, or this one if there is none.
    fun intercepted(): Continuation2 {

        var intercepted: Continuation2? = this.intercepted
        if (intercepted == null) {
            val interceptor = context[ContinuationInterceptor]
            val continuation = interceptor?.interceptContinuation(this) ?: this
            intercepted = continuation
            this.intercepted = intercepted
        }
        return intercepted
    }
    @Suppress("DEPRECATION_ERROR")
    override fun releaseIntercepted() {
        val intercepted: Continuation2? =this.intercepted
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        // After release, intercepted() returns CompletedContinuation rather than asking the
        // interceptor again.
        this.intercepted = CompletedContinuation
    }
}
