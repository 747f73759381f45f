/*
 * Continuation frame for SwitchTransformCollector.emit. On resume, it stores the resume value in
 * result, sets the top bit of label, and calls emit again with a null value and itself as the
 * continuation.
 */
package feature.preloading.internal;

import app.coroutine.ContinuationImpl;
import app.executing.coroutines.SwitchTransformCollector;
import coroutines.Continuation2;

public final class ThrowableContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ SwitchTransformCollector flow;


    public ThrowableContinuation(SwitchTransformCollector flow, Continuation2 continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
