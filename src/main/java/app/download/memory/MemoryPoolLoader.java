/*
 * Each create call builds a fresh pool through MemoryPool.newExecutor and wraps it as an RxJava
 * scheduler. Workers come from Schedulers.from over that pool, while shutdown goes to the executor
 * itself.
 */
package app.download.memory;

import app.download.batch.MemoryPool;
import app.download.core.scheduler.SchedulersFactory;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.ExecutorService;

/**
 * Gives each batch download its own scheduler over a fresh pool sized by the MemoryPool; shutting
 * the scheduler down stops that pool's threads.
 */
public final class MemoryPoolLoader extends SchedulersFactory {
    public final MemoryPool memoryPool;

    public MemoryPoolLoader(MemoryPool memoryPool) {
        this.memoryPool = memoryPool;
    }

    @Override
    public Scheduler create() {
        // A new executor on every call, so two schedulers never share threads.
        return new PoolScheduler(memoryPool.newExecutor());
    }

    static final class PoolScheduler extends Scheduler {
        final ExecutorService executor;
        final Scheduler delegate;

        PoolScheduler(ExecutorService executor) {
            this.executor = executor;
            this.delegate = Schedulers.from(executor);
        }

        @Override
        public @NonNull Worker createWorker() {
            return delegate.createWorker();
        }

        @Override
        public void shutdown() {
            // Shuts only the executor down: tasks already queued still run, and it accepts no new
            // ones.
            executor.shutdown();
        }
    }
}
