/*
 * Runs chained tasks either on the calling thread or on the wrapped pool, with submit's boolean
 * telling whether the hand-off succeeded.
 */
package analytics;

import java.util.Timer;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorConfig extends SyncExecutor
{
    static
    {
        new Timer("ExecutorQueue Global Timer", true);
    }

    public final Executor executor;

    public ExecutorConfig(ThreadPoolExecutor pool)
    {
        executor = pool;
    }

    @Override
    public final synchronized boolean submit(ChainedFutureTask task)
    {
        try
        {
            // A pending task runs inline while this object's lock is held; any Throwable from
            // running or queuing, such as a rejected execution, makes submit return false.
            if(task.isPending())
            {
                task.run();
            } else
            {
                executor.execute(task);
            }
        }
        catch(Throwable throwable)
        {
            return false;
        }
        return true;
    }
}
