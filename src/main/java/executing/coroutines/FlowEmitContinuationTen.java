/*
 * Continuation state for SwitchTransformCollector.emit. On resumption it holds the result, sets
 * the sign bit of label and calls emit again with a null value and itself, so emit goes on from
 * the saved label.
 */
package executing.coroutines;

import app.executing.coroutines.SwitchTransformCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuationTen extends ContinuationImpl {
    public int label;
    public Object result;
    public final SwitchTransformCollector flow;
    public FlowEmitContinuationTen(SwitchTransformCollector flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
