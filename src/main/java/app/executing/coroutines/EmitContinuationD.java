/*
 * Captures the result and state of a paused SwitchTransformCollector.emit call, then calls emit
 * with itself on resumption.
 */
package app.executing.coroutines;

/**
 * Continuation adapter for SwitchTransformCollector.emit() variant.
 */
public final class EmitContinuationD extends za.c_2 {

    public EmitContinuationD(SwitchTransformCollector outer,
                             xa.a_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit alone, so a state of 1 becomes 0x80000001.
        this.state |= Integer.MIN_VALUE;
        return outer.emit(null, this);
    }

    public final SwitchTransformCollector outer;
    public int state;
    public Object result;
}
