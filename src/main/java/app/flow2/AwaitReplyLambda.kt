/*
 * Subscribes a ReplySubscriber to the source with a new, initially null AtomicReference, then
 * passes that same reference to a kind-0 DispatchLambda, which disposes whatever it holds.
 */
package app.flow2

import java.util.concurrent.atomic.AtomicReference
import rb.Scope
import y9.ObservableSource
import z9.Disposable

class AwaitReplyLambda(
    val source: ObservableSource<*>,
) {

    suspend operator fun invoke(scope: Scope): Unit {
        val receiver = AtomicReference<Disposable?>()
        val observer = ReplySubscriber(scope, receiver)
        source.subscribe(observer)
        // Suspends until the scope closes, then disposes the subscription
        kotlin.jvm.internal.z_2.c(scope, DispatchLambda(0, receiver))
    }
}
