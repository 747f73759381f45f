/*
 * Builds the download session for a list of cache entries on construction, taking its pool, cache
 * and helper from the request context.
 */
package app.yoga.preload

import app.cache2.DownloadSession
import app.cache2.MediaRequestContextImpl
import app.download.CacheEntry
import app.download.MediaRequestContext
import app.network.nat.NatConnectionsHolder

class PreloadSession(
    token: SessionToken,
    xi: MediaRequestContext,
    private val entities: List<CacheEntry>
) {
    val playlist: DownloadSession

    init {
        // The session is built from the parts held by the concrete request context
        val requestContext = xi as MediaRequestContextImpl
        val natConnectionsManager = NatConnectionsHolder(requestContext.contextHelper)
        playlist = DownloadSession(
            items = entities,
            poolManager = requestContext.sharedPool,
            connectionsManager = natConnectionsManager,
            xiCache = requestContext.xiCache
        )
    }
}
