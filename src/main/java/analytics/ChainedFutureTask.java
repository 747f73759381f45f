package analytics;

import java.util.concurrent.FutureTask;

public class ChainedFutureTask extends FutureTask {

    public int state;

    public final ExecutorChain owner;

    /**
     * Wraps the given runnable; a task wrapping {@link ExecutorChain#noOpTask} starts out pending.
     * @param runnable the runnable task
     * @param owner chain
     */
    public ChainedFutureTask(ExecutorChain owner, Runnable runnable) {

        super(runnable, null);
        this.owner = owner;
        if (runnable == ExecutorChain.noOpTask) {
            state = 0;
        } else {
            state = 1;
        }
    }

    /**
     * Locks on this, the same monitor as run.
     */
    public final boolean isPending() {

        synchronized (this) {
            return state == 0;
        }
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return super.cancel(mayInterruptIfRunning);
    }

    /**
     * First run: state 2 marks it as being passed, and the chain executes it. Reentry then reaches
     * super.run. Afterwards the state goes back to 1.
     */
    @Override
    public final synchronized void run() {
        // on the first run the task is handed to the chain; the chain's run then executes it
        if (state == 1) {
            state = 2;

            if (!owner.accept(this)) {
                owner.execute(this);
            }
            state = 1;
        } else {
            super.run();
        }
    }
}
