package analytics;

import java.util.concurrent.Future;

/**
 * Base of a chain of executors: a runnable is offered to each parent in turn
 * and run inline when none accepts it.
 * @see #enqueue(Runnable)
 * @see #post(TaskRunnable)
 */
public abstract class ExecutorChain {

    public abstract void post(TaskRunnable taskRunnable);

    public abstract void enqueue(Runnable r);

    public abstract Future submit(Runnable r);

    /**
     * Hook for subclasses; does nothing by default.
     */
    public void onTaskCreated(ChainedFutureTask publisher) {}

    /**
     * @return true if this executor took the runnable
     */
    public abstract boolean accept(Runnable r);

    public final boolean ready;

    public final ExecutorChain parent;
    public final boolean async;

    /**
     * Offers r to each ancestor, starting with the nearest. If none takes it, r runs on the
     * calling thread.
     */
    public final void execute(Runnable r) {

        ExecutorChain current = parent;
        while (current != null) {
            if (current.accept(r)) { return; }
            current = current.parent;
        }
        r.run();
    }

    /**
     * Marker runnable; a task wrapping it starts out pending.
     */
    public static final NoOpRunnable noOpTask = new NoOpRunnable();

    public ExecutorChain(ExecutorConfig mockReadyExecutorObject, boolean async) {

        this.parent = mockReadyExecutorObject;
        this.async = async;

        // inherit the parent's flag
        this.ready = mockReadyExecutorObject == null ? false : mockReadyExecutorObject.ready;
    }
}
