/*
 * Applies an IOException to a k0_2 scope by calling a with SpanStatus.INTERNAL_ERROR and g with
 * the exception, in an order and under a condition chosen by kind. invoke only forwards to report,
 * so an instance can be passed wherever a function of k0_2 is expected.
 */
package io.sentry.android.okhttp

import io.sentry.SpanStatus
import io.sentry.k0_2
import java.io.IOException
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Marks a span as failed with [exception]; [kind] selects the order of the calls and
 * whether already finished spans are skipped.
 */
class IoExceptionReporter(@JvmField val exception: IOException, @JvmField val kind: Int) :
    Lambda<Unit>(1), Function1<k0_2, Unit> {
    fun report(scope: k0_2) {
        scope.apply {
            // Kinds 0, 3 and any kind above 4 call a before g, and kind 1 calls them in reverse
            // order.
            when (kind) {
                0 -> {
                    a(SpanStatus.INTERNAL_ERROR)
                    g(exception)
                }
                1 -> {
                    g(exception)
                    a(SpanStatus.INTERNAL_ERROR)
                }
                2 -> {
                    // Kinds 2 and 4 make both calls only when e() returns false, otherwise leaving
                    // the scope untouched.
                    if (!e()) {
                        a(SpanStatus.INTERNAL_ERROR)
                        g(exception)
                    }
                }
                3 -> {
                    a(SpanStatus.INTERNAL_ERROR)
                    g(exception)
                }
                4 -> {
                    if (!e()) {
                        a(SpanStatus.INTERNAL_ERROR)
                        g(exception)
                    }
                }
                else -> {
                    a(SpanStatus.INTERNAL_ERROR)
                    g(exception)
                }
            }
        }
    }

    override fun invoke(scope: k0_2) {
        report(scope)
    }
}
