/*
 * Keeps the result and state of a suspended OperatorCollector.emit call and, once resumed, calls
 * emit again passing itself.
 */
package app.executing.coroutines;

import app.flow.OperatorCollector;

/**
 * Continuation adapter for OperatorCollector.emit().
 */
public final class EmitContinuationG extends za.c_2 {

    public EmitContinuationG(OperatorCollector outer,
                             xa.a_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes; for example 2 becomes 0x80000002.
        this.state |= Integer.MIN_VALUE;
        return outer.emit(null, this);
    }

    public final OperatorCollector outer;
    public int state;
    public Object result;
}
