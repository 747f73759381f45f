/*
 * Flow that collects its upstream through an ErrorCatchingCollector wrapping the downstream
 * collector. If upstream collection suspends, the suspension marker is returned unchanged so the
 * caller can resume later; otherwise the result is replaced with Unit.
 */
package feature.preloading.internal;

import kotlin.Unit;

import coroutines.Continuation2;
import flow.FlowCollector;
import flow.FlowCollector2;
import intrinsics.CoroutineSingletons;

public final class ModeSwitchingFlow implements FlowCollector {
    public final /* synthetic */ FlowCollector upstream;
    public final /* synthetic */ int mode;

    public ModeSwitchingFlow(FlowCollector flow, int mode) {
        this.mode = mode;
        this.upstream = flow;
    }

    @Override // flow.FlowCollector
    public final Object collect(FlowCollector2 observer, Continuation2 continuation) {
        Object collect;
        int mode = this.mode;
        FlowCollector upstream = this.upstream;
        // The two branches differ only in the int given to ErrorCatchingCollector: mode 0 passes
        // 0, and any other mode, for example 5, passes 1.
        switch (mode) {
            case 0:
                collect = upstream.collect(new ErrorCatchingCollector(observer, 0), continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                    break;
                } else {
                    return collect;
                }
            default:
                collect = upstream.collect(new ErrorCatchingCollector(observer, 1), continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                    break;
                } else {
                    return collect;
                }
        }
        return collect;
    }
}
