/*
 * Adapts a yoga exercise or workout to a CacheEntry. The bucket comes from AppConfig, the URL from
 * the wrapped object, and the key and comparison from e_2.
 */
package app.yoga.data

import analytics.AppConfig
import app.download.CacheEntry
import yoga.face.fitness.db.yoga.entities.YogaEntity
import yoga.face.fitness.db.yoga.entities.YogaWorkout

/** Video cache entry; [kind] 0 wraps a [YogaEntity], any other value a [YogaWorkout]. */
class VideoSource(
    private val kind: Int,
    private val source: Any
) : CacheEntry {

    override fun isSameAs(other: CacheEntry): Boolean = com.bumptech.glide.e_2.s(this, other)

    override val videoBucket: String
        get() = AppConfig.VIDEO_BUCKET

    override val videoUrl: String
        get() = when (kind) {
            // A kind that does not match the actual type of source throws ClassCastException here.
            0 -> (source as YogaEntity).videoUri()
            else -> (source as YogaWorkout).videoUri()
        }

    override val cacheKey: String
        get() = com.bumptech.glide.e_2.r(this)
}
