/*
 * Keeps pooled RealConnection objects in a concurrent queue, hands a matching one to a call, and
 * counts the live calls on a connection while dropping leaked ones. tryAcquire locks each
 * connection while it checks and attaches it, so the checks and the attach happen under one lock.
 * pruneAndGetAllocationCount changes the same connection's call references, noNewCalls and
 * idleAtNanos, using the keep-alive duration set at construction.
 */
package connection

import concurrent.TaskQueue
import concurrent.TaskRunner
import http.Address
import platform.Platform
import util.Util
import java.lang.ref.Reference
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit

class ConnectionPool(taskRunner: TaskRunner, timeUnit: TimeUnit) {
    val maxIdleConnections = 5
    /**
     * Five units of the given TimeUnit, so TimeUnit.MINUTES gives 300,000,000,000 ns.
     */
    val keepAliveDurationNanos: Long = timeUnit.toNanos(5L)

    val taskQueue: TaskQueue = taskRunner.newQueue()
    val cleanupTask = CleanupTask(this, "${Util.clientName} ConnectionPool")
    val connections = ConcurrentLinkedQueue<RealConnection>()

    fun tryAcquire(
        address: Address,
        call: RealCall,
        routes: List<*>?,
        requireMultiplexed: Boolean,
    ): Boolean {
        // The first connection that passes both checks wins and the call takes it; the loop goes
        // on only past rejected ones, and false means none matched.
        for (connection in connections) {
            synchronized(connection) {
                if (requireMultiplexed && connection.multiplexedConnection == null) return@synchronized
                if (!connection.isEligible(address, routes)) return@synchronized
                call.acquireConnection(connection)
                return true
            }
        }
        return false
    }

    /**
     * Returns how many calls still hold the connection, counting only references whose target is
     * still reachable.
     */
    fun pruneAndGetAllocationCount(connection: RealConnection, now: Long): Int {
        val connections = Util.bytes
        val references = connection.callReferences
        var i = 0
        while (i < references.size) {
            val reference: Reference<*> = references[i]
            if (reference.get() != null) {
                // Only a live reference advances i; after removeAt the next element shifts into
                // slot i, so i stays put.
                i++
                continue
            }
            // The call was garbage collected without being closed: report it as a leak.
            val connection1 = reference as CallReference
            val message = "A connection to ${connection.route.address.url} was leaked. Did you forget to close a response body?"
            Platform.instance.logLeak(connection1.callStackTrace, message)
            references.removeAt(i)
            // A connection that leaked a call takes no new calls.
            connection.noNewCalls = true
            if (references.isEmpty()) {
                // Backdating idleAtNanos by the full keep-alive makes the connection look idle for
                // exactly as long as the keep-alive. Example: 3 references with 1 cleared returns
                // 2; with all cleared, this branch returns 0.
                connection.idleAtNanos = now - keepAliveDurationNanos
                return 0
            }
        }
        return references.size
    }
}
