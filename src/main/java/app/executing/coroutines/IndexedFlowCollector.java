/*
 * Wraps an upstream sb.g_2 and, when a is called, hands the collector, a mode number fixed at
 * construction and the upstream to IndexedCollectKt.collectIndexed. The constructor stores the raw
 * which value, and the switch in a turns it into the mode: 0 through 28 pass through and every
 * other int becomes 29. The result of collectIndexed is reduced to two outcomes: the
 * COROUTINE_SUSPENDED marker is passed back unchanged, and anything else becomes Unit.a. Both
 * fields are final, so one instance can serve several calls to a, each starting its own
 * collectIndexed.
 */
package app.executing.coroutines;

import app.flow.internal.IndexedCollectKt;
import kotlin.Unit;

/**
 * Collects the upstream through IndexedCollectKt.collectIndexed, passing a fixed mode between 0 and 29.
 */
public final class IndexedFlowCollector implements sb.g_2 {
    /**
     * Raw selector from the constructor, stored without checks; out-of-range values are mapped
     * only when a runs, so -3 and 40 both end up as mode 29.
     */
    public final int index;
    /**
     * Source passed to collectIndexed as its third argument on every call; because it has the same
     * type as this class, instances can wrap one another.
     */
    public final sb.g_2 upstream;

    /**
     * Accepts any int for which, so a value outside 0 to 28 does not fail construction and instead
     * selects mode 29 later, when a runs.
     */
    public IndexedFlowCollector(sb.g_2 upstream, int which) {
        super();
        this.index = which;
        this.upstream = upstream;
    }

    /**
     * Looks up the mode from index on each call and passes the collector and the caller's
     * continuation straight through to collectIndexed.
     */
    @Override
    public final Object a(sb.h_2 collector, xa.a_2 continuation) {
        // Each branch passes its own case label as a constant, so the mode equals index for 0
        // through 28; for example, index 7 calls collectIndexed(collector, 7, upstream,
        // continuation).
        switch (this.index) {
            case 0: {
                Object result = IndexedCollectKt.collectIndexed(collector, 0, this.upstream, continuation);
                // Passing the COROUTINE_SUSPENDED marker back unchanged lets the caller suspend;
                // any other result, whatever its value, is replaced with Unit.a, so callers never
                // see what collectIndexed returned on completion.
                return result == ya.a_2.COROUTINE_SUSPENDED ? result : Unit.a;
            } case 1: {
                Object result = IndexedCollectKt.collectIndexed(collector, 1, this.upstream, continuation);
                return result == ya.a_2.COROUTINE_SUSPENDED ? result : Unit.a;
            } case 2: {
                Object result = IndexedCollectKt.collectIndexed(collector, 2, this.upstream, continuation);
                return result == ya.a_2.COROUTINE_SUSPENDED ? result : Unit.a;
            } case 3: {
                Object result = IndexedCollectKt.collectIndexed(collector, 3, this.upstream, continuation);
                return result == ya.a_2.COROUTINE_SUSPENDED ? result : Unit.a;
            } case 4: {
                Object result = IndexedCollectKt.collectIndexed(collector, 4, this.upstream, continuation);
                return result == ya.a_2.COROUTINE_SUSPENDED ? result : Unit.a;
            } case 5: {
                Object result = IndexedCollectKt.collectIndexed(collector, 5, this.upstream, continuation);
                return result == ya.a_2.COROUTINE_SUSPENDED ? result : Unit.a;
            } case 6: {
                Object result = IndexedCollectKt.collectIndexed(collector, 6, this.upstream, continuation);
                return result == ya.a_2.COROUTINE_SUSPENDED ? result : Unit.a;
            } case 7: {
                Object result = IndexedCollectKt.collectIndexed(collector, 7, this.upstream, continuation);
                return result == ya.a_2.COROUTINE_SUSPENDED ? result : Unit.a;
            } case 8: {
                Object result = IndexedCollectKt.collectIndexed(collector, 8, this.upstream, continuation);
                return result == ya.a_2.COROUTINE_SUSPENDED ? result : Unit.a;
            } case 9: {
                Object result = IndexedCollectKt.collectIndexed(collector, 9, this.upstream, continuation);
                return result == ya.a_2.COROUTINE_SUSPENDED ? result : Unit.a;
            } case 10: {
                Object result = IndexedCollectKt.collectIndexed(collector, 10, this.upstream, continuation);
                return result == ya.a_2.COROUTINE_SUSPENDED ? result : Unit.a;
            } case 11: {
                Object result = IndexedCollectKt.collectIndexed(collector, 11, this.upstream, continuation);
                return result == ya.a_2.COROUTINE_SUSPENDED ? result : Unit.a;
            } case 12: {
                Object result = IndexedCollectKt.collectIndexed(collector, 12, this.upstream, continuation);
                return result == ya.a_2.COROUTINE_SUSPENDED ? result : Unit.a;
            } case 13: {
                Object result = IndexedCollectKt.collectIndexed(collector, 13, this.upstream, continuation);
                return result == ya.a_2.COROUTINE_SUSPENDED ? result : Unit.a;
            } case 14: {
                Object result = IndexedCollectKt.collectIndexed(collector, 14, this.upstream, continuation);
                return result == ya.a_2.COROUTINE_SUSPENDED ? result : Unit.a;
            } case 15: {
                Object result = IndexedCollectKt.collectIndexed(collector, 15, this.upstream, continuation);
                return result == ya.a_2.COROUTINE_SUSPENDED ? result : Unit.a;
            } case 16: {
                Object result = IndexedCollectKt.collectIndexed(collector, 16, this.upstream, continuation);
                return result == ya.a_2.COROUTINE_SUSPENDED ? result : Unit.a;
            } case 17: {
                Object result = IndexedCollectKt.collectIndexed(collector, 17, this.upstream, continuation);
                return result == ya.a_2.COROUTINE_SUSPENDED ? result : Unit.a;
            } case 18: {
                Object result = IndexedCollectKt.collectIndexed(collector, 18, this.upstream, continuation);
                return result == ya.a_2.COROUTINE_SUSPENDED ? result : Unit.a;
            } case 19: {
                Object result = IndexedCollectKt.collectIndexed(collector, 19, this.upstream, continuation);
                return result == ya.a_2.COROUTINE_SUSPENDED ? result : Unit.a;
            } case 20: {
                Object result = IndexedCollectKt.collectIndexed(collector, 20, this.upstream, continuation);
                return result == ya.a_2.COROUTINE_SUSPENDED ? result : Unit.a;
            } case 21: {
                Object result = IndexedCollectKt.collectIndexed(collector, 21, this.upstream, continuation);
                return result == ya.a_2.COROUTINE_SUSPENDED ? result : Unit.a;
            } case 22: {
                Object result = IndexedCollectKt.collectIndexed(collector, 22, this.upstream, continuation);
                return result == ya.a_2.COROUTINE_SUSPENDED ? result : Unit.a;
            } case 23: {
                Object result = IndexedCollectKt.collectIndexed(collector, 23, this.upstream, continuation);
                return result == ya.a_2.COROUTINE_SUSPENDED ? result : Unit.a;
            } case 24: {
                Object result = IndexedCollectKt.collectIndexed(collector, 24, this.upstream, continuation);
                return result == ya.a_2.COROUTINE_SUSPENDED ? result : Unit.a;
            } case 25: {
                Object result = IndexedCollectKt.collectIndexed(collector, 25, this.upstream, continuation);
                return result == ya.a_2.COROUTINE_SUSPENDED ? result : Unit.a;
            } case 26: {
                Object result = IndexedCollectKt.collectIndexed(collector, 26, this.upstream, continuation);
                return result == ya.a_2.COROUTINE_SUSPENDED ? result : Unit.a;
            } case 27: {
                Object result = IndexedCollectKt.collectIndexed(collector, 27, this.upstream, continuation);
                return result == ya.a_2.COROUTINE_SUSPENDED ? result : Unit.a;
            } case 28: {
                // Mode 28 is the highest value that passes through unchanged; the next one, 29, is
                // reached only through default.
                Object result = IndexedCollectKt.collectIndexed(collector, 28, this.upstream, continuation);
                return result == ya.a_2.COROUTINE_SUSPENDED ? result : Unit.a;
            } default: {
                // Every index not matched above lands here, including 29 itself, negative values
                // and anything above 29; index 100 is collected with mode 29, exactly as index 29
                // is.
                Object result = IndexedCollectKt.collectIndexed(collector, 29, this.upstream, continuation);
                // Same result mapping as the numbered cases: the marker passes through and
                // everything else becomes Unit.a.
                return result == ya.a_2.COROUTINE_SUSPENDED ? result : Unit.a;
            }
        }
    }
}
