/*
 * Holds the state of one batch: the entries to fetch, their pool, schedulers and space checker,
 * plus results shared across events.
 */
package app.cache2

import app.download.CacheEntry
import app.schedulers.SchedulersFactory
import java.util.Collections
import java.util.concurrent.atomic.AtomicReference

class DownloadSession(
    val entities: List<CacheEntry>,
    val connectionsPool: CacheFetcherPool,
    val schedulersFactory: SchedulersFactory,
    val cacheManager: StorageSpaceChecker
) {
    /**
     * Synchronized, since ProgressReducer appends each finished entry here, once per URL.
     */
    val completedEntities = Collections.synchronizedList(mutableListOf<CacheEntry>())
    val progressRef = AtomicReference<Any>()
}
