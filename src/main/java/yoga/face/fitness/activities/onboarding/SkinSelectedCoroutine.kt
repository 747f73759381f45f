/*
 * Enables the onboarding continue button only while a skin type is chosen. invoke makes a new
 * instance through create, which stores the argument in skin, and then runs invokeSuspend on that
 * instance straight away, with no suspension point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package yoga.face.fitness.activities.onboarding

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import yoga.face.fitness.activities.onboarding.skin.SkinType

class SkinSelectedCoroutine(private val activity: OnboardingActivity, continuation: Continuation<Any?>?) : SuspendLambda(2, continuation), Function2<SkinType?, Continuation<Unit>, Any?> {
    private var skin: SkinType? = null

    override fun create(skin: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val coroutine = SkinSelectedCoroutine(activity, completion as Continuation<Any?>)
        // Stored on the new instance, not on this one, so separate calls do not share a value.
        coroutine.skin = skin as SkinType?
        return coroutine
    }

    override fun invoke(p1: SkinType?, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as SkinSelectedCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        obj.throwOnFailure()
        // A non-null skin enables the button, and null disables it again.
        val skin = skin as SkinType?
        activity.binding.buttonContinue.isEnabled = skin != null
        return Unit
    }
}
