package app.download.batch;

import android.content.Context;

import app.download.core.DownloadEntity;
import app.download.core.DownloadEvent;
import app.download.core.DownloadManager;
import app.download.core.DownloadSource;
import app.download.core.FetchProvider;
import app.download.core.FileStore;
import app.download.memory.MemoryPoolLoader;

import java.util.List;

public final class CacheSourceFactory extends DownloadManager {
    public final FetchProvider fetchPool;
    public final MemoryPool memoryPool;
    public final Context context;
    public final FileStore cache;
    public final FetchProvider sharedPool;
    public final FetchDispatcher dispatcher;

    public CacheSourceFactory(Context context, FileStore xiCache, FetchProvider sharedPool) {
        super();
        this.context = context;
        this.cache = xiCache;
        this.sharedPool = sharedPool;
        // fetchPool and sharedPool hold the same provider, so getPool returns the pool passed in.
        this.fetchPool = sharedPool;
        this.memoryPool = new MemoryPool(context, 0, 0, 6, null);
        // Mask bit 2 is set, so the null scheduler is replaced by io.reactivex.rxjava3.schedulers.Schedulers.io() in the dispatcher.
        this.dispatcher = new FetchDispatcher(getPool(), null, 2, null);
    }

    /**
     * Factory method to create a new Source to perform download
     *
     * @param entities entities to perform load / download
     * @return Download source to load from
     */
    @Override
    public DownloadSource createSource(List<? extends DownloadEntity> entities) {
        // Each call builds a new BatchDownload, while all of them share the one pool, memory pool
        // and storage.
        return new BatchDownload(entities, this.getPool(), new MemoryPoolLoader(memoryPool), cache);
    }

    /**
     * Fetch pool to provide fetch requests
     *
     * @return instance of the fetch pool
     */
    public FetchProvider getPool() {
        return this.fetchPool;
    }

    /**
     * Returns File storage of the entity
     *
     * @return File storage to get cache entry from
     */
    @Override
    public FileStore getStorage() {
        return this.cache;
    }

    /**
     * Observe a single entity for download progress
     *
     * @param entity entity to observe progress
     * @return Flowable to receive progress and result
     */
    @Override
    public io.reactivex.rxjava3.core.Flowable<DownloadEvent> observeEntity(DownloadEntity entity) {
        // Goes through the shared pool, so repeated observation of a matching entity reuses one
        // fetch.
        return this.dispatcher.load(entity);
    }
}
