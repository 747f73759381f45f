/*
 * Continuation frame for ErrorCatchingCollector.emit. On resume, it stores the resume value in
 * result, sets the top bit of label, and calls emit again with a null value and itself as the
 * continuation.
 */
package feature.preloading.internal;

import app.coroutine.ContinuationImpl;
import coroutines.Continuation2;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ ErrorCatchingCollector collector;

    public CollectContinuation(ErrorCatchingCollector collector, Continuation2 completion) {
        super(completion);
        this.collector = collector;
    }

    @Override // app.coroutine.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
