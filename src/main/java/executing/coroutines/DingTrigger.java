/*
 * Suspend lambda fed with a millisecond count that asks the activity view model to ding while the
 * count is small. invoke unboxes the number, and create copies it into elapsedMillis on a new
 * instance. invokeSuspend checks the range and returns Unit without suspending.
 */
package executing.coroutines;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import yoga.face.fitness.executing.exercise.ExecuteWorkoutFragment;

public final class DingTrigger extends SuspendLambda implements Function2<Object, Object, Object> {
    public long elapsedMillis;
    public final ExecuteWorkoutFragment fragment;

    public DingTrigger(ExecuteWorkoutFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DingTrigger trigger = new DingTrigger(fragment, continuation);
        // Any Number is accepted and truncated by longValue, so a Double of 2.9 becomes 2.
        trigger.elapsedMillis = ((Number) obj).longValue();
        return trigger;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        long millis = ((Number) p1).longValue();
        Continuation continuation = (Continuation) p2;
        return ((DingTrigger) create(Long.valueOf(millis), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        long elapsed = this.elapsedMillis;
        // The test is 1 <= elapsed < 6, so the values 1 through 5 ding and 0 or 6 do not. The
        // count is compared as given, with no conversion to seconds.
        if (1 <= elapsed ? elapsed < 5+1 : false) {
            fragment.getActivityViewModel().shouldDing();
        }
        return Unit.INSTANCE;
    }
}
