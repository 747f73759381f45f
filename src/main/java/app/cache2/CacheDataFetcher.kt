/*
 * Serves a cache entry through the shared CacheFetcherPool: fetch asks the pool held by
 * pooledFetcher for the entry's CacheFetcher and returns that fetcher's observable.
 */
package app.cache2

import analytics.FileSpec
import android.content.Context
import app.download.CacheEntry
import app.download.FetcherBase
import app.util2.SampleSizeTable

class CacheDataFetcher(
  context: Context,
  private val xiCache: ApplicationComponentImpl,
  private val sharedPool: CacheFetcherPool
) : FetcherBase() {

  private val contextHelper = SampleSizeTable(context)
  private val pooledFetcher = FileSpec(sharedPool)

  override fun fetch(entity: CacheEntry): y9.b {
    // The as cast throws ClassCastException if pooledFetcher.pool is not a CacheFetcherPool.
    return (pooledFetcher.pool as CacheFetcherPool)
        .obtain(entity, pooledFetcher.loaderScheduler as y9.o_2?)
        .obtainObservable()
  }
}
