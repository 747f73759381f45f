/*
 * Records the resume result and state for SwitchTransformCollector.emit and re-enters emit with
 * this object when resumed.
 */
package app.executing.coroutines;

/**
 * Continuation adapter for SwitchTransformCollector.emit() variant.
 */
public final class EmitContinuationE extends za.c_2 {

    public EmitContinuationE(SwitchTransformCollector outer,
                             xa.a_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks resumption in the sign bit only; 4 becomes 0x80000004.
        this.state |= Integer.MIN_VALUE;
        return outer.emit(null, this);
    }

    public final SwitchTransformCollector outer;
    public int state;
    public Object result;
}
