/*
 * Keeps one CacheFetcher per matching entry so concurrent requests share one pipeline; fetchers
 * are added under the list's own lock and this class never removes them.
 */
package app.cache2

import app.cache.JournalFileCache
import app.download.CacheEntry
import app.download.FetcherInterface
import java.util.Collections

class CacheFetcherPool(
  private val fetcherInterface: FetcherInterface,
  private val cacheManager: JournalFileCache
) {
  private val connections =
      Collections.synchronizedList(mutableListOf<CacheFetcher>())

  fun obtain(entity: CacheEntry, scheduler: y9.o_2?): CacheFetcher {
    val matchRangePattern = CacheFetcher.contentRangePattern

    synchronized(connections) {
      // The first fetcher whose entity matches wins, so a later scheduler argument is ignored for
      // an existing fetcher.
      var fetcher = connections.firstOrNull { it.entity.matches(entity) }
      if (fetcher == null) {
        // A null scheduler falls back to qa.e_2.c.
        fetcher = CacheFetcher(cacheManager, entity, this.fetcherInterface, scheduler ?: qa.e_2.c)
        connections += fetcher
      }
      return fetcher
    }
  }
}
