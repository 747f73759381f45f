/*
 * Two-argument suspend function bound to an OnboardingActivity: invoke builds a fresh copy through
 * create, binds the coroutine scope to it, and runs a body that returns Unit without suspending.
 */
package yoga.face.fitness.activities.onboarding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class OnboardingScopeLambda extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public Object scope;
    public final OnboardingActivity activity;

    public OnboardingScopeLambda(OnboardingActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        // Each call gets its own instance, so scopes from separate runs stay apart, and only the
        // activity reference is shared.
        OnboardingScopeLambda lambda = new OnboardingScopeLambda(activity, completion);
        lambda.scope = scope;
        return lambda;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        // The first argument must be a CoroutineScope, otherwise the cast throws
        // ClassCastException before the body runs.
        return ((OnboardingScopeLambda) create((CoroutineScope) object, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        CoroutineScope scope = (CoroutineScope) this.scope;
        return Unit.INSTANCE;
    }
}
