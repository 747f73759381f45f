/*
 * Gives out one RangedCacheFetch per matching entity and keeps each one in a shared list, so later
 * requests for the same entity get the existing fetcher and share its download.
 */
package app.download.batch;

import app.download.cache.FileCache;
import app.download.core.DownloadEntity;
import app.download.core.FetcherInterface;
import app.download.core.FetchProvider;
import io.reactivex.rxjava3.core.Scheduler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Factory class to create fetch task. Two resources having same url will be immune
 * to be downloaded at same time
 */
public final class CacheFetchFactory extends FetchProvider {
    public final FileCache cacheManager;
    /**
     * Fetchers built so far; this class only ever adds to this list.
     */
    public final List<RangedCacheFetch> connections;
    public final FetcherInterface fetcher;

    public CacheFetchFactory(FetcherInterface xiFetcherInterface, FileCache _cacheManager) {
        super();
        this.fetcher = xiFetcherInterface;
        this.cacheManager = _cacheManager;
        this.connections = Collections.synchronizedList(new ArrayList<>());
    }

    @Override
    public RangedCacheFetch createFetcher(DownloadEntity xiEntity, Scheduler scheduler) {
        // Holding the list's own lock makes the scan and the add one step, so two concurrent
        // callers cannot create two fetchers for the same entity.
        synchronized (this.connections) {
        for (RangedCacheFetch cacheEntry : this.connections) {
            // A reused fetcher keeps the scheduler it was built with, and the scheduler passed in
            // now is ignored.
            if (cacheEntry.getEntity().matches(xiEntity))
                return cacheEntry;
        }
        // A null scheduler falls back to io.reactivex.rxjava3.schedulers.Schedulers.io().
        RangedCacheFetch instance = new RangedCacheFetch(cacheManager, xiEntity, fetcher, scheduler == null ? io.reactivex.rxjava3.schedulers.Schedulers.io() : scheduler);
        this.connections.add(instance);
        return instance;
        }
    }
}
