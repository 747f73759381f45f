/*
 * A continuation that, when resumed, stores the resumed value and flags its label. It then calls
 * its OperatorCollector's emit again with a null value and itself.
 */
package yoga.face.fitness.activities.exercisesset;

import app.coroutine.ContinuationImpl;

import app.flow.OperatorCollector;

import app.continuation.Continuation2;

public final class ReceiveSuspendContinuation extends ContinuationImpl {
    public int label;
    public final OperatorCollector flow;
    public Object result;

    public ReceiveSuspendContinuation(OperatorCollector operatorCollector, Continuation2 continuation2) {
        super(continuation2);
        this.flow = operatorCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the low 31 bits, so a label
        // of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit((Object) null, this);
    }
}
