/*
 * Holds the resume result and state for a suspended SwitchTransformCollector.emit call and
 * re-enters that method with itself when resumed.
 */
package app.executing.coroutines;

/**
 * Continuation adapter for SwitchTransformCollector.emit().
 */
public final class EmitContinuationA extends za.c_2 {

    public EmitContinuationA(SwitchTransformCollector outer,
                             xa.a_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit, so a state of 1 becomes 0x80000001.
        this.state |= Integer.MIN_VALUE;
        return outer.emit(null, this);
    }

    public final SwitchTransformCollector outer;
    public int state;
    public Object result;
}
