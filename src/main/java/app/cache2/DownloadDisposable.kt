/*
 * Disposing sets the flag that a() reports and then cancels the owner's request by URL. The flag
 * is set before the cancel attempt, so it reads true even if cancelling throws.
 */
package app.cache2

import java.util.concurrent.atomic.AtomicReference
import z9.c_2

class DownloadDisposable(val owner: CacheFetchHolder) : c_2 {
    val isDisposedRef = AtomicReference(false)

    override fun a(): Boolean = isDisposedRef.get()


    override fun dispose() {
        isDisposedRef.set(true)
        val e = owner.cacheFetcher
        val url = e.entity.url
        val fetcher = e.fetcher as OkHttpFetcher
        // cancel the running request for this url, ignoring failures
        try {
            com.bumptech.glide.f.i(fetcher.client, url)
        } catch (ignored: Exception) {
        }
    }
}
