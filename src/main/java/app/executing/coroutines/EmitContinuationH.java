/*
 * Stores what a suspended OperatorCollector.emit call needs to continue and hands itself back to
 * emit when resumed.
 */
package app.executing.coroutines;

import app.flow.OperatorCollector;

/**
 * Continuation adapter for OperatorCollector.emit().
 */
public final class EmitContinuationH extends za.c_2 {

    public EmitContinuationH(OperatorCollector outer,
                             xa.a_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The lower 31 bits stay as they were; 3 becomes 0x80000003.
        this.state |= Integer.MIN_VALUE;
        return outer.emit(null, this);
    }

    public final OperatorCollector outer;
    public int state;
    public Object result;
}
