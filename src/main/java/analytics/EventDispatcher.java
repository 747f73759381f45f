/*
 * Chained handler that does no work on the calling thread: each event is wrapped in a TaskRunnable
 * with code 16 and submitted through this handler.
 */
package analytics;

public final class EventDispatcher extends ChainedHandler {
    public EventDispatcher(EventDispatcher2 dispatcher) {
        super(dispatcher);
    }

    @Override
    public final void handle(TimedEvent event) {
        submit(new TaskRunnable(16, this, event));
    }
}
