/*
 * Enables the onboarding continue button only while a face type is selected, written as a
 * hand-built two-argument suspend lambda that never suspends. invoke builds a fresh instance
 * through create, which stores the argument in faceType, and then runs invokeSuspend once on that
 * instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package yoga.face.fitness.activities.onboarding

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import yoga.face.fitness.activities.onboarding.facetype.FaceType

class FaceTypeSelectedCoroutine(private val activity: OnboardingActivity, continuation: Continuation<Any?>?) : SuspendLambda(2, continuation), Function2<FaceType?, Continuation<Unit>, Any?> {
    private var faceType: FaceType? = null

    /**
     * A new instance per call keeps each selection in its own object instead of overwriting this
     * one.
     */
    override fun create(faceType: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val coroutine = FaceTypeSelectedCoroutine(activity, completion as Continuation<Any?>)
        coroutine.faceType = faceType as FaceType?
        return coroutine
    }

    override fun invoke(p1: FaceType?, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as FaceTypeSelectedCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        // Rethrows if the resumed result is a failure.
        obj.throwOnFailure()
        // A null selection disables the button, and any non-null face type enables it.
        val faceType = faceType as FaceType?
        activity.binding.buttonContinue.isEnabled = faceType != null
        return Unit
    }
}
