package app.download.batch;

import app.download.core.DownloadEntity;
import app.download.core.DownloadEvent;
import app.download.core.FetchProvider;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * Dispatcher class to perform a download request
 */
public final class FetchDispatcher {
    public final FetchProvider connections;
    public final Scheduler scheduler;

    public FetchDispatcher(FetchProvider xiConnectionsPool, Scheduler defaultScheduler) {
        this.connections = xiConnectionsPool;
        this.scheduler = defaultScheduler;
    }

    /**
     * Loads a DownloadEntity to produce DownloadEvent
     *
     * @param entity entity to download
     * @return Rx Flowable of the download request
     */
    public final io.reactivex.rxjava3.core.Flowable<DownloadEvent> load(DownloadEntity entity) {
        // The provider may return an existing fetcher, so concurrent loads of a matching entity
        // share one download.
        return this.connections.createFetcher(entity, scheduler).observeProgress();
    }

    public FetchDispatcher(FetchProvider xiConnectionsPool, Scheduler defaultScheduler, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bit 2 of the mask replaces the given scheduler with io.reactivex.rxjava3.schedulers.Schedulers.io().
        this(xiConnectionsPool, (mask & 2) != 0 ? io.reactivex.rxjava3.schedulers.Schedulers.io() : defaultScheduler);
    }
}
