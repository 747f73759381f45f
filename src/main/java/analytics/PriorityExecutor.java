/*
 * Queued executor whose tasks wait in a priority blocking queue ordered by a TaskComparator,
 * starting with capacity 11 and using millisecond time units.
 */
package analytics;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class PriorityExecutor extends QueuedExecutor {

    public static PriorityExecutor instance;

    public PriorityExecutor() {
        super(TimeUnit.MILLISECONDS, new PriorityBlockingQueue(11, new TaskComparator(0)));
    }
}
