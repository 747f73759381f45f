/*
 * Continuation for an OperatorCollector. When resumed, it keeps the result, sets the top bit of
 * label and calls the collector's emit again, passing itself.
 */
package yoga.face.fitness.activities.main.premium;

import app.coroutine.ContinuationImpl;

import app.flow.OperatorCollector;

import continuation.Continuation2;

public final class PremiumFlowContinuation extends ContinuationImpl {
    public final OperatorCollector collector;
    public int label;
    public Object result;

    public PremiumFlowContinuation(final OperatorCollector collector, final Continuation2 continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Mark the continuation as resumed before re-entering emit.
        this.label |= Integer.MIN_VALUE;
        // Passes null as the emitted value, with this continuation carrying the saved state.
        return this.collector.emit(null, this);
    }
}
