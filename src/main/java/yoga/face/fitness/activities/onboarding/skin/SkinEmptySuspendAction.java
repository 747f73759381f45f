/*
 * Two-argument suspend lambda whose body does nothing beyond checking its incoming result. invoke
 * ignores the value, builds a fresh instance around the given completion and runs it at once. The
 * body passes the result to n_2.b and finishes with Unit.a.
 */
package yoga.face.fitness.activities.onboarding.skin;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ta.n_2;

public final class SkinEmptySuspendAction extends za.i_2 implements Function2 {

    public SkinEmptySuspendAction(xa.a_2 completion) {
        // The 2 passed to the superclass is the lambda's arity, which matches the two parameters
        // of Function2.
        super(2, completion);
    }

    @java.lang.Override()
    public final xa.a_2 create(java.lang.Object value, xa.a_2 completion) {
        return new SkinEmptySuspendAction(completion);
    }

    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object value, java.lang.Object completion) {
        // The value argument is discarded because this lambda keeps no state.
        return new SkinEmptySuspendAction((xa.a_2) completion).invokeSuspend(Unit.a);
    }
    
    @java.lang.Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        n_2.b(result);
        return Unit.a;
    }
}
