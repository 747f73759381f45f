/*
 * Stores what a suspended SwitchTransformCollector.emit call needs to continue and hands itself
 * back to emit when resumed.
 */
package app.executing.coroutines;

/**
 * Continuation adapter for SwitchTransformCollector.emit() variant.
 */
public final class EmitContinuationC extends za.c_2 {

    public EmitContinuationC(SwitchTransformCollector outer,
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

    public final SwitchTransformCollector outer;
    public int state;
    public Object result;
}
