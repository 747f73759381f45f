/*
 * Function-reference object for createSegment. Given an id and the previous segment, it returns a
 * new Segment whose third argument is always 0.
 */
package app.sync

import kotlin.jvm.functions.Function2

object SegmentFactoryAlt : kotlin.jvm.internal.h_2(
    2, 1, Semaphores::class.java, "createSegment",
    "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;"
), Function2<Long, Segment?, Segment> {
    override fun invoke(id: Long, prev: Segment?): Segment {
        return Segment(id, prev, 0)
    }
}
