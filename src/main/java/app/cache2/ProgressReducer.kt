/*
 * Folds each DownloadResult into the per-entry progress map. It then either fails with
 * NotEnoughSpaceError or emits a BatchResult listing only the entries that have reported so far.
 */
package app.cache2

import app.download.BatchItemResult
import app.download.BatchResult
import app.download.CacheEntry
import app.download.Progress
import app.download.Result
import app.errors.NotEnoughSpaceError
import fa.c0_2
import fa.n_2
import kotlin.jvm.internal.Ref

class ProgressReducer(
    val session: DownloadSession,
    val totalBytesRef: Ref.LongRef,
    val progressByKey: MutableMap<CacheEntry, FileProgress>
) : ba.c_2<Any, Any> {



    override fun apply(event: Any): Any {
        val result = event as DownloadResult
        with(session) {
            when (val e = result.result) {
                is Result -> {
                    val entity = result.identifier
                    // Free space is read only when a file completes; before any Result the check
                    // uses whatever value the caller stored.
                    totalBytesRef.element = cacheManager.availableBytes()

                    // Deduplicated by URL, not by entry equality.
                    if (completedEntities.none { it.url == entity.url })
                        completedEntities.add(entity)

                    // A finished entry counts as progress 1 with no bytes left.
                    progressByKey[entity] = FileProgress(1f, 0L, e.result)

                }
                is Progress -> progressByKey[result.identifier] =
                    FileProgress(e.progress, (e.contentLength * (1f - e.progress)).toLong(), null)
            }


            // Sums the remaining bytes over all session entities, with unreported ones counting 0;
            // reduce throws if entities is empty.
            val combine =
                entities.map { progressByKey[it] ?: FileProgress(0f, 0L, null)}.map { it.contentLength }
                    .reduce { acc, value -> acc + value }
            // fail when the pending downloads need at least the free space left
            return if (combine  >= totalBytesRef.element)
                n_2<Any>(0, da.f(NotEnoughSpaceError()))

            else c0_2(
                progressByKey.keys.map { g ->
                    BatchItemResult(progressByKey[g]?.progress ?: 0f, g, progressByKey[g]?.file)
                }.let { BatchResult(it) }
            )
        }
    }
}
