/*
 * Holds one item's progress, its CacheEntry, and a file that may be null.
 */
package app.download

import java.io.File

data class BatchItemResult(
    val progress: Float, val entity: CacheEntry, val file: File?
)
