/*
 * Continuation for a ProgramFlowCollector. On resumption, it saves the result, sets the top bit of
 * label and calls emit on that collector again with itself.
 */
package yoga.face.fitness.activities.main.premium;

import app.coroutine.ContinuationImpl;

import app.face.highlight.ProgramFlowCollector;

import continuation.Continuation2;

public final class PremiumSharedContinuation extends ContinuationImpl {
    public final ProgramFlowCollector collector;
    public int label;
    public Object result;

    public PremiumSharedContinuation(final ProgramFlowCollector collector, final Continuation2 continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Mark the continuation as resumed before re-entering emit.
        this.label |= Integer.MIN_VALUE;
        // A null value goes to emit, and this continuation carries the saved result.
        return this.collector.emit(null, this);
    }
}
