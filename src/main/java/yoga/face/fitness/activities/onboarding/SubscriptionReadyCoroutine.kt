/*
 * Has the same steps as SubscriptionReadyCollector. For a value of type a0_2 that passes p0_2.I,
 * it enables the continue button and then calls launchMainActivity on the activity. invoke builds
 * a new instance with create, which keeps the value in scope, and runs invokeSuspend directly with
 * no suspension. A value that fails the check leaves the screen as it was.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package yoga.face.fitness.activities.onboarding

import com.facebook.internal.p0_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import pb.a0_2

class SubscriptionReadyCoroutine(private val activity: OnboardingActivity, continuation: Continuation<Any?>?) : SuspendLambda(2, continuation), Function2<a0_2, Continuation<Unit>, Any?> {
    private var scope: a0_2? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val coroutine = SubscriptionReadyCoroutine(activity, completion as Continuation<Any?>)
        coroutine.scope = value as a0_2?
        return coroutine
    }

    override fun invoke(p1: a0_2, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as SubscriptionReadyCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        obj.throwOnFailure()
        // A null value fails this non-null cast with an exception.
        val scope = scope as a0_2
        if (p0_2.I(scope)) {
            activity.binding.buttonContinue.isEnabled = true
            activity.launchMainActivity()
        }
        return Unit
    }
}
