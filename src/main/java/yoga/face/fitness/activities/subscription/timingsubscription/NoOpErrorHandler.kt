package yoga.face.fitness.activities.subscription.timingsubscription

import j.b.a.f.d

/** Swallows stream errors. */
object NoOpErrorHandler : d<Throwable> {
    /**
     * Nothing is logged or rethrown, so every error is simply dropped.
     */
    override fun accept(t: Throwable) {}
}
