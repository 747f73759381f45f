/*
 * Holds the resume result and state for a suspended ErrorCatchingCollector.emit call; on
 * resumption it records the result and calls emit again with itself as the continuation.
 */
package app.executing.coroutines;

import feature.preloading.internal.ErrorCatchingCollector;

/**
 * Continuation adapter for ErrorCatchingCollector.emit().
 */
public final class EmitContinuationI extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public EmitContinuationI(ErrorCatchingCollector outer,
                             kotlin.coroutines.Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit, leaving the lower bits, so 1 becomes 0x80000001.
        this.state |= Integer.MIN_VALUE;
        return outer.emit(null, this);
    }

    public final ErrorCatchingCollector outer;
    public int state;
    public Object result;
}
