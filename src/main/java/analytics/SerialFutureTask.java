package analytics;

/**
 * Task that tells its owning executor when it is done, so the next queued task can be started.
 */
public final class SerialFutureTask extends ChainedFutureTask {
    /**
     * The wrapper argument is not stored; the owner passed to the super constructor is the
     * executor.
     */
    public SerialFutureTask(SerialExecutor wrapper, ExecutorChain executor, Runnable runnable) {
        super(executor, runnable);
    }

    @Override
    public final void done() {
        // Tells the owner that this task is finished, which clears its current slot and lets the
        // next queued task start.
        owner.enqueue(this);
    }
}
