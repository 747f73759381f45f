/*
 * Owns a factory-built player whose play-when-ready is switched off at construction; setVolume
 * forwards to it, and close releases it.
 */
package app.media2

import java.io.Closeable
import app.media.ImageLoaderFactory
import app.media.MediaSourceBuilder
import z2.MediaPlayer2

class VolumeController(
    playerFactory: ImageLoaderFactory,
    val mediaSourceFactory: MediaSourceBuilder,
) : Closeable {

    val player: MediaPlayer2 = playerFactory.buildImageLoader()

    init {
        player.setPlayWhenReady(false)
    }

    fun setVolume(volume: Float) {
        player.setVolume(volume)
    }

    override fun close() {
        player.release()
    }
}
