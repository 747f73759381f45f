/*
 * Fetches a video through the repository and keeps one shared PlayerReleaser observable in
 * cachedObservable, so repeated calls reuse it. When that stream finishes, DispatchRunnable kind 0
 * clears the cache, and the next call fetches again. After PlayerEventListener sets released on a
 * playback stop, loadVideo returns an immediate PlayerReleaser instead. close releases the player.
 */
package app.media2

import java.io.Closeable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import app.download.CacheEntry
import app.download.VideoRepository
import app.media.ImageLoaderFactory
import app.media.MediaSourceBuilder
import app.cache2.CueIndexAdapter
import ld.PlayerReleaser
import x9.Schedulers
import y9.RxObservable
import z2.MediaPlayer2
import fa.DoFinallyObservable
import fa.JustObservable

class VideoPlaybackManager(
    videoRepository: VideoRepository,
    videoPlayerFactory: ImageLoaderFactory,
    progressiveMediaSourceFactory: MediaSourceBuilder,
) : Closeable {

    val repository: VideoRepository = videoRepository
    var video: CacheEntry? = null
    var imageUrl: String? = null
    var counter: Int = 0
    val mediaSourceFactory: MediaSourceBuilder = progressiveMediaSourceFactory
    val player: MediaPlayer2 = videoPlayerFactory.buildImageLoader()
    val released: AtomicBoolean = AtomicBoolean(false)
    val cachedObservable: AtomicReference<RxObservable<PlayerReleaser>?> = AtomicReference<RxObservable<PlayerReleaser>?>()

    fun loadVideo(video: CacheEntry, imageUrl: String): RxObservable<PlayerReleaser> {
        // Both fields are updated before the released check, so they change even when no fetch
        // happens.
        this.video = video
        this.imageUrl = imageUrl
        return if (released.get()) {
            JustObservable(PlayerReleaser(player))
        } else {
            val cached = cachedObservable.get()
            // A cached stream is returned as is, even if video or imageUrl differ from the call
            // that created it. Otherwise the fetch runs on the io scheduler, each item passes
            // through a CueIndexAdapter, and the DispatchRunnable given to DoFinallyObservable
            // later clears the cache.
            cached ?: DoFinallyObservable(
                repository.fetchVideo(video)
                    .subscribeOn(Schedulers.io())
                    .doOnNext(CueIndexAdapter(4, this, imageUrl as Any?)),
                DispatchRunnable(0, this),
                0,
            ).share()
                .also {
                    cachedObservable.set(it)
                }
        }
    }

    override fun close() {
        player.release()
    }
}
