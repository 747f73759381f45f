package app.executing.coroutines;

/**
 * Continuation adapter for SwitchTransformCollector.emit() variant.
 */
public final class EmitContinuationJ extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public EmitContinuationJ(SwitchTransformCollector outer,
                             kotlin.coroutines.Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resume, so emit() continues from the saved
        // state.
        this.state |= Integer.MIN_VALUE;
        // The null argument is unused on a resume, because emit() reads its progress from this
        // continuation.
        return outer.emit(null, this);
    }

    public final SwitchTransformCollector outer;
    public int state;
    public Object result;
}
