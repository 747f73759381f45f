/*
 * Builds a MediaPlayer2 from a PlayerBuilder carrying renderers, a track selector and debug flags,
 * then prepares it with play-when-ready on.
 */
package app.media

import android.content.Context
import com.bumptech.glide.Utils
import player.ContextSupplier
import player.DebugFlags
import player.FixedSupplier
import player.MediaPlayer2
import player.PlayerBuilder
import player.RendererSource
import selection.Selector

class ImageLoaderFactory(@JvmField val context: Context) {

    fun buildImageLoader(): MediaPlayer2 {
        val renderers = RendererSource(context)
        val selector = Selector(context)
        val debugFlags = DebugFlags()

        val builder = PlayerBuilder(
            context,
            FixedSupplier(2, renderers),
            ContextSupplier(context, 0)
        )
        // Each setter is guarded by checkState on built, and built is set before the player is
        // made, so the builder cannot change afterwards.
        Utils.checkState(!builder.built)
        builder.selectorSupplier = FixedSupplier(0, selector)
        Utils.checkState(!builder.built)
        builder.flagsSupplier = FixedSupplier(1, debugFlags)
        Utils.checkState(!builder.built)
        builder.built = true

        return MediaPlayer2(builder)
            .apply {
                setPlayWhenReady(true)
                prepare()
            }
    }

}
