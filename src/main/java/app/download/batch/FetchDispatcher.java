package app.download.batch;

import app.download.core.DownloadEntity;
import app.download.core.DownloadEvent;
import app.download.core.FetchProvider;

import j.b.a.b.p_2;

/**
 * Dispatcher class to perform a download request
 */
public final class FetchDispatcher {
    public final FetchProvider connections;
    public final p_2 scheduler;

    public FetchDispatcher(FetchProvider xiConnectionsPool, p_2 defaultScheduler) {
        this.connections = xiConnectionsPool;
        this.scheduler = defaultScheduler;
    }

    /**
     * Loads a DownloadEntity to produce DownloadEvent
     *
     * @param entity entity to download
     * @return Rx Flowable of the download request
     */
    public final j.b.a.b.d<DownloadEvent> load(DownloadEntity entity) {
        // The provider may return an existing fetcher, so concurrent loads of a matching entity
        // share one download.
        return this.connections.createFetcher(entity, scheduler).observeProgress();
    }

    public FetchDispatcher(FetchProvider xiConnectionsPool, p_2 defaultScheduler, int mask, l.z.d.g_2 marker) {
        // Bit 2 of the mask replaces the given scheduler with j.b.a.j.a.c().
        this(xiConnectionsPool, (mask & 2) != 0 ? j.b.a.j.a.c() : defaultScheduler);
    }
}
