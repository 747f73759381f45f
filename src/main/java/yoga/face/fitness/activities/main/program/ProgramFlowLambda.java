/*
 * Four-argument suspend function that packs a list, a view and a boolean into one Triple; each
 * invoke builds a fresh instance holding the three values and completes it at once without
 * suspending.
 */
package yoga.face.fitness.activities.main.program;

import android.view.View;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class ProgramFlowLambda extends SuspendLambda
        implements Function4 {
    public List items;
    public View view;
    public boolean flag;

    public ProgramFlowLambda(Continuation completion) {
        super(4, completion);
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        List list = (List) object;
        View view = (View) object2;
        // Unboxing throws NullPointerException if the third argument is null, and the value is
        // boxed again when the Triple is built.
        boolean flag = (Boolean) object3;
        Continuation continuation = (Continuation) object4;
        ProgramFlowLambda lambda = new ProgramFlowLambda(continuation);
        lambda.items = list;
        lambda.view = view;
        lambda.flag = flag;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only when given a failed Result; invoke always passes Unit.INSTANCE, so this
        // matters only on resumption with a failure.
        ResultKt.throwOnFailure(object);
        List items = this.items;
        View view = this.view;
        boolean flag = this.flag;
        return new Triple(items, view, flag);
    }
}
