/*
 * Reads the device's advertising ID without blocking the caller. provide switches to the injected
 * dispatcher, then runs the blocking lookup on a fresh single-thread executor and closes that
 * executor afterwards. fetchAdvertisingId returns the ID, or null when no info comes back, and
 * rethrows any lookup exception.
 */
package app.billing

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

class GaidProvider(
    private val context: Context,
    private val mainDispatcher: CoroutineDispatcher
) {
    suspend fun provide(): String? = withContext(mainDispatcher) {
        // A new executor per call, so each lookup gets its own thread.
        val executorService = Executors.newSingleThreadExecutor()
        val executorDispatcher = executorService.asCoroutineDispatcher()

        // The lookup blocks, so it runs on its own single-thread dispatcher
        val result = try {
            withContext(executorDispatcher) {
                fetchAdvertisingId()
            }
        } finally {
            // Runs even when the lookup throws, so the thread is released either way.
            executorDispatcher.close()
        }

        return@withContext result
    }

    /**
     * The lookup runs synchronously inside the block, so this blocks whatever thread calls it.
     */
    suspend fun fetchAdvertisingId(): String? = suspendCoroutine { continuation ->
        try {
            val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            continuation.resume(advertisingIdInfo?.id)
        } catch (e: Exception) {
            continuation.resumeWithException(e)
        }
    }
}
