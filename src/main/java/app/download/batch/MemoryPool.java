package app.download.batch;

import android.app.ActivityManager;
import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Sizes the thread pools that batch downloads run on: how many files load at once (fewer on a
 * low-memory device) and how long an idle thread is kept.
 */
public final class MemoryPool {
    public final Context context;
    public final int parallelism;
    public final int keepAliveSeconds;

    public MemoryPool(Context context, int parallelism, int keepAliveSeconds) {
        this.context = context;
        this.parallelism = parallelism > 0 ? parallelism : defaultParallelism(context);
        this.keepAliveSeconds = keepAliveSeconds > 0 ? keepAliveSeconds : 30;
    }

    /**
     * Default-argument form: bit 2 of mask takes the default parallelism, bit 4 the default
     * keep-alive time.
     */
    public MemoryPool(Context context, int parallelism, int keepAliveSeconds, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? 0 : parallelism, (mask & 4) != 0 ? 0 : keepAliveSeconds);
    }

    private static int defaultParallelism(Context context) {
        ActivityManager manager = context != null ? (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE) : null;
        return manager != null && manager.isLowRamDevice() ? 2 : 4;
    }

    /**
     * A new pool of at most parallelism threads; idle threads end after keepAliveSeconds.
     */
    public ExecutorService newExecutor() {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(parallelism, parallelism,
                keepAliveSeconds, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), runnable -> {
                    Thread thread = new Thread(runnable, "batch-download");
                    thread.setDaemon(true);
                    return thread;
                });
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
}
