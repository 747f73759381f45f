/*
 * Passed as the countdown's error callback, so an error stops the ticks without closing the
 * screen.
 */
package yoga.face.fitness.activities.subscription.timingsubscription

import io.reactivex.rxjava3.functions.Consumer

/** Swallows stream errors. */
object NoOpErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {}
}
