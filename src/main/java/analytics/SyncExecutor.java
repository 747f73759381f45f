/*
 * Serial executor built with no configuration and the base flag true; submit and post only forward
 * to SerialExecutor and are final, so subclasses cannot change them.
 */
package analytics;

import java.util.concurrent.Future;

public abstract class SyncExecutor extends SerialExecutor {
    public SyncExecutor() {
        super(null, true);
    }

    @Override
    public final Future submit(Runnable runnable) {
        return super.submit(runnable);
    }

    @Override
    public final void post(TaskRunnable runnable) {
        super.post(runnable);
    }
}
