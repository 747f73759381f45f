package yoga.face.fitness.activities.onboarding.skin;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

/**
 * Suspend lambda of two arguments that ignores its value and ends with Unit. Invoke builds a fresh
 * instance for every call.
 */
public final class SkinEmptySuspendAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {

    public SkinEmptySuspendAction(kotlin.coroutines.Continuation completion) {
        super(2, completion);
    }

    @java.lang.Override()
    public final kotlin.coroutines.Continuation create(java.lang.Object value, kotlin.coroutines.Continuation completion) {
        return new SkinEmptySuspendAction(completion);
    }

    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object value, java.lang.Object completion) {
        return new SkinEmptySuspendAction((kotlin.coroutines.Continuation) completion).invokeSuspend(Unit.a);
    }
    
    @java.lang.Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.a;
    }
}
