/*
 * Serves two roles chosen by kind, with first and second read as different types in each. The
 * lookups a, b, c and d treat second as sorted times (a List<Long> for kind 0, a LongArray
 * otherwise): a returns the index of a later time, b reads a time, d counts them, and c returns
 * entries from first for a position. apply turns each DownloadEvent into a status for its kind: on
 * Result it starts playback from the downloaded file, and on Progress it reports image progress.
 */
package app.cache2

import android.net.Uri
import app.download.CacheEntry
import app.download.DownloadEvent
import app.download.Progress
import app.download.Result
import app.functions.ConsumerFunction
import app.media2.VideoPlaybackManager
import app.preview.ImageStatus
import app.preview.PlayingStatus
import app.preview.VideoStatus
import app.widget.ProgressStatus
import app.widget.WidgetStatus
import app.widget.VideoStatus as WidgetVideoStatus
import ba.c_2
import fa.c0_2
import fa.e0_2
import fa.i_2
import j4.h_2
import v4.i0_2
import yoga.face.fitness.activities.exercisesset.YogaExercisesDetailsViewModel
import yoga.face.fitness.activities.preloading.PreloadingBottomSheetViewModel
import yoga.face.fitness.db.yoga.entities.YogaEntity
import yoga.face.fitness.executing.details.ExecutingDetailsViewModel
import java.util.Collections

/**
 * Behaviour is chosen by [kind]. As a subtitle, kind 0 reads event times from a list
 * and any other kind from a long array. As a function, kinds 0..4 map download events.
 */
@Suppress("UNCHECKED_CAST")
class CueIndexAdapter(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : c_2<Any, Any>, h_2 {

    /**
     * Kind 0 example with times [10, 20, 20, 30]: l = 20 may land on index 1 or 2 and ends at 3; l
     * = 25 gives -4, inverted to 3; l = 30 ends at 4 and returns -1.
     */
    override fun a(l: Long): Int {
        when (kind) {
            0 -> {
                val times = second as List<Long>
                // index of the first event time strictly after l
                var index = Collections.binarySearch(times, l)
                // A miss encodes the insertion point as -(point) - 1, so inv() recovers the index
                // of the first greater time.
                if (index < 0) {
                    index = index.inv()
                } else {
                    val size = times.size
                    // binarySearch may hit any of several equal times, so step past all of them.
                    while (++index < size && times[index].compareTo(l) == 0) {
                    }
                }
                // An index equal to the size means no time follows l.
                return if (index < times.size) index else -1
            }
            else -> {
                val times = second as LongArray
                val index = i0_2.b(times, l, false)
                return if (index < times.size) index else -1
            }
        }
    }

    override fun apply(o: Any): Any {
        when (kind) {
            // Kind 0 pairs the event with the CacheEntry in first, giving the DownloadResult that
            // ProgressReducer consumes.
            0 -> return DownloadResult(o as DownloadEvent, first as CacheEntry)
            1 -> return widgetStatusOf(o as DownloadEvent)
            2 -> return widgetStatusOf(o as DownloadEvent)
            3 -> {
                // On Result the file's Uri becomes a media source set on the player, then a() and
                // q(true) are called before wrapping it in VideoStatus; on Progress second is read
                // as a YogaEntity.
                val status: PlayingStatus = when (val event = o as DownloadEvent) {
                    is Result -> {
                        val model = first as ExecutingDetailsViewModel
                        val player = model.player
                        val mediaSourceFactory = model.mediaSourceFactory
                        val uri = Uri.fromFile(event.result).toString()
                        player.W(mediaSourceFactory.createMediaSource(uri))
                        model.player.a()
                        model.player.q(true)
                        VideoStatus(model.player)
                    }
                    is Progress ->
                        ImageStatus((second as YogaEntity).imageUrl, event.progress)
                }
                return status
            }
            else -> {
                // Kinds above 3: Result builds the value from the manager in first and the file;
                // on Progress, second is read as a plain String URL, unlike in kind 3.
                val flowable: y9.b<Any> = when (val event = o as DownloadEvent) {
                    is Result -> {
                        val manager = first as VideoPlaybackManager
                        val file = event.result
                        val source = androidx.room.rxjava3.c_2(1, manager, file)
                        val created = i_2(source, 5)
                        e0_2(created, ConsumerFunction(5, manager), 1)
                    }
                    is Progress ->
                        c0_2(ImageStatus(second as String, event.progress))
                }
                return flowable
            }
        }
    }

    /**
     * Both bounds, 0 <= index < size, are passed to t before the element is read.
     */
    override fun b(index: Int): Long {
        when (kind) {
            0 -> {
                com.bumptech.glide.c_2.t(index >= 0)
                val times = second as List<Long>
                com.bumptech.glide.c_2.t(index < times.size)
                return times[index]
            }
            else -> {
                com.bumptech.glide.c_2.t(index >= 0)
                val times = second as LongArray
                com.bumptech.glide.c_2.t(index < times.size)
                return times[index]
            }
        }
    }

    /**
     * Kind 0 reads first as one list per index from i0_2.c; -1 yields an empty list.
     */
    override fun c(l: Long): List<j4.b> {
        when (kind) {
            0 -> {
                val index = i0_2.c(second as List<Long>, l, false)
                return if (index == -1) Collections.emptyList() else (first as List<List<j4.b>>)[index]
            }
            else -> {
                val index = i0_2.f(second as LongArray, l, false)
                if (index != -1) {
                    val cue = (first as Array<j4.b>)[index]
                    // Identity check: the shared j4.b.H instance gives an empty list.
                    if (cue !== j4.b.H) {
                        return Collections.singletonList(cue)
                    }
                }
                return Collections.emptyList()
            }
        }
    }

    override fun d(): Int =
        when (kind) {
            0 -> (second as List<*>).size
            else -> (second as LongArray).size
        }

    /**
     * Kind 1 reads first as YogaExercisesDetailsViewModel, any other kind as
     * PreloadingBottomSheetViewModel; both run kind 3's player steps and report Progress as
     * ProgressStatus.
     */
    fun widgetStatusOf(event: DownloadEvent): WidgetStatus =
        when (kind) {
            1 -> when (event) {
                is Result -> {
                    val model = first as YogaExercisesDetailsViewModel
                    val player = model.player
                    val mediaSourceFactory = model.mediaSourceFactory
                    val uri = Uri.fromFile(event.result).toString()
                    player.W(mediaSourceFactory.createMediaSource(uri))
                    model.player.a()
                    model.player.q(true)
                    WidgetVideoStatus(model.player)
                }
                is Progress ->
                    ProgressStatus((second as YogaEntity).imageUrl, event.progress)
            }
            else -> when (event) {
                is Result -> {
                    val model = first as PreloadingBottomSheetViewModel
                    val player = model.player
                    val mediaSourceFactory = model.mediaSourceFactory
                    val uri = Uri.fromFile(event.result).toString()
                    player.W(mediaSourceFactory.createMediaSource(uri))
                    model.player.a()
                    model.player.q(true)
                    WidgetVideoStatus(model.player)
                }
                is Progress ->
                    ProgressStatus((second as YogaEntity).imageUrl, event.progress)
            }
        }
}
