/*
 * Pairs a download event with the cache entry it belongs to.
 */
package app.cache2

import app.download.CacheEntry
import app.download.DownloadEvent

class DownloadResult(
    val result: DownloadEvent,
    val identifier: CacheEntry
)
