/*
 * Runnable that does nothing; ChainedFutureTask treats a task wrapping the shared instance as
 * pending.
 */
package analytics;

public final class NoOpRunnable implements Runnable {
    @Override
    public final void run() {}
}
