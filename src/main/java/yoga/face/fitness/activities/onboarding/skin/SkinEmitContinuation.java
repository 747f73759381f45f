/*
 * Continuation object for a suspended call into an OperatorCollector. It keeps the collector, the
 * last result and a state word. Each resumption calls emit again with a null value and this object
 * as the continuation.
 */
package yoga.face.fitness.activities.onboarding.skin;

import app.flow.OperatorCollector;

public final class SkinEmitContinuation extends za.c_2 {
    public final OperatorCollector collector;
    public Object result;
    public int state;

    public SkinEmitContinuation(OperatorCollector collector, xa.a_2 completion) {
        super(completion);
        this.collector = collector;
    }
    
    @java.lang.Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        // the sign bit marks this call as a resumption
        state |= 0x80000000;
        // Whatever emit returns is handed back to the caller that resumed this continuation.
        return collector.emit(null, this);
    }
}
