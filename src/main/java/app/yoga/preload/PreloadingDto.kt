/*
 * Holds one preload item's id, title, preview URL, timing and cache entry as a Serializable value.
 */
package app.yoga.preload

import app.download.CacheEntry
import java.io.Serializable

data class PreloadingDto(
    val id: Long,
    val title: String,
    val previewUrl: String,
    val repeats: String,
    val seconds: Int,
    val s3Entity: CacheEntry
) : Serializable
