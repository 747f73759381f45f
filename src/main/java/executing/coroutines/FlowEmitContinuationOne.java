/*
 * Continuation state for SwitchTransformCollector.emit. On resumption it stores the result and
 * calls emit again with a null value and itself as the continuation, so emit can pick up from the
 * label and result held in this object.
 */
package executing.coroutines;

import app.executing.coroutines.SwitchTransformCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuationOne extends ContinuationImpl {
    public int label;
    public Object result;
    public final SwitchTransformCollector flow;
    public FlowEmitContinuationOne(SwitchTransformCollector flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // Sign bit marks this call as a resumption of the suspended emit.
        label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
