/*
 * Resume state for a suspended emit on an i_2 collector: when resumed it saves the result, sets
 * the top bit of label while keeping its lower bits, and calls emit again with null and itself,
 * returning whatever emit returns.
 */
package yoga.face.fitness.activities.onboarding.facetype;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.flow.i_2;

public final class FaceTypeEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final i_2 collector;

    public FaceTypeEmitContinuation(i_2 collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return collector.emit(null, this);
    }
}
