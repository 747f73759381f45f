package app.sync

import kotlin.jvm.functions.Function2

/**
 * Function reference to `createSegment`: builds a new segment from an id and the previous segment.
 */
object SegmentFactory : kotlin.jvm.internal.h_2(
    2, 1, Semaphores::class.java, "createSegment",
    "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;"
), Function2<Long, Segment?, Segment> {
    /**
     * The id and previous link come straight from the caller.
     */
    override fun invoke(id: Long, prev: Segment?): Segment {
        // Every new segment gets 0 as its third argument.
        return Segment(id, prev, 0)
    }
}
