/*
 * Takes a value of type a0_2 and, when p0_2.I returns true for it, enables the continue button and
 * asks the activity to launch its main screen. invoke creates a fresh instance via create, stores
 * the value in scope, and runs invokeSuspend at once without suspending. When the check is false,
 * nothing changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package yoga.face.fitness.activities.onboarding

import com.facebook.internal.p0_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import pb.a0_2

class SubscriptionReadyCollector(private val activity: OnboardingActivity, continuation: Continuation<Any?>?) : SuspendLambda(2, continuation), Function2<a0_2, Continuation<Unit>, Any?> {
    private var scope: a0_2? = null

    override fun create(scope: Any?, continuation: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val collector = SubscriptionReadyCollector(activity, continuation as Continuation<Any?>)
        // create accepts a nullable value, but invokeSuspend later needs it to be non-null.
        collector.scope = scope as a0_2?
        return collector
    }

    override fun invoke(scope: a0_2, continuation: Continuation<Unit>): Any? =
        (create(scope, continuation) as SubscriptionReadyCollector).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        // The cast is non-null, so a stored null throws here instead of reaching the check.
        val currentScope = scope as a0_2
        if (p0_2.I(currentScope)) {
            // The button is enabled before the launch call, so it is already enabled when the
            // activity moves on.
            activity.binding.buttonContinue.isEnabled = true
            activity.launchMainActivity()
        }
        return Unit
    }
}
