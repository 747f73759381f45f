/*
 * Serial executor that records which thread is running one of its tasks, so work posted from that
 * same thread runs inline instead of being queued. accept runs a task while marking the calling
 * thread as owner and this executor as the thread's current one, then restores the earlier values.
 * post and onTaskCreated compare the caller against that owner to choose between running directly,
 * deferring to the parent, or using the base class.
 */
package analytics;

import java.util.concurrent.Future;

public abstract class HandlerBoundExecutor extends SerialExecutor {
    /**
     * Per-thread pointer to the executor whose task that thread is running; accept saves and
     * restores it so nested executors unwind in order.
     */
    public static final ThreadLocal currentExecutor = new ThreadLocal();
    public Thread ownerThread;

    public HandlerBoundExecutor(ExecutorConfig config) {
        super(config, false);
    }

    @Override
    public final void onTaskCreated(ChainedFutureTask task) {
        // A task created on the owner thread runs at once; on any other thread this hook does
        // nothing.
        if (Thread.currentThread() == this.ownerThread) {
            task.run();
        }
    }

    @Override
    public final Future submit(Runnable runnable) {
        return super.submit(runnable);
    }

    @Override
    public final void post(TaskRunnable task) {
        synchronized (this) {
            if (this.ownerThread == Thread.currentThread()) {
                // On the owner thread a ChainedFutureTask is handed to the parent, or not run here
                // when there is no parent; any other task runs inline while the lock is held.
                if ((Object) task instanceof ChainedFutureTask) {
                    if (this.parent != null) {
                        this.parent.post(task);
                        return;
                    }
                    return;
                }
                task.run();
                return;
            }
        }
        // Calls from other threads reach the base class post outside the lock.
        super.post(task);
    }

    @Override
    public final boolean accept(Runnable task) {
        HandlerBoundExecutor handlerBoundExecutor;
        Thread tmpThread;
        // The previous thread-local executor and owner are saved before being claimed, so a nested
        // accept restores its outer state.
        synchronized (this) {
            handlerBoundExecutor = (HandlerBoundExecutor) currentExecutor.get();
            currentExecutor.set(this);
            tmpThread = this.ownerThread;
            this.ownerThread = Thread.currentThread();
        }
        try {
            execute(task);
        } catch (Throwable th) {
            synchronized (this) {
                this.ownerThread = tmpThread;
                currentExecutor.set(handlerBoundExecutor);
            }
            throw th;
        }
        synchronized (this) {
            this.ownerThread = tmpThread;
            currentExecutor.set(handlerBoundExecutor);
        }
        return true;
    }
}
