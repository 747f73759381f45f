package app.download.core.scheduler;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * Makes the scheduler that one batch download runs its fetches on. Each call gives a new
 * scheduler; BatchDownload shuts it down when the batch ends.
 */
public abstract class SchedulersFactory {
    public abstract Scheduler create();
}
