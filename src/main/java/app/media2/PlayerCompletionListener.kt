/*
 * On completion, stops and releases the player only if the shared flag is still false, then sets
 * the flag, so later calls do nothing.
 */
package app.media2

import android.media.MediaPlayer
import kotlin.jvm.internal.Ref

class PlayerCompletionListener(
    val finished: Ref.BooleanRef,
    val player: MediaPlayer,
) : MediaPlayer.OnCompletionListener {

    override fun onCompletion(mediaPlayer: MediaPlayer?) {
        when(finished.element) {
            true -> { }
            else -> {
                player.stop()
                player.release()
            }
        }
        finished.element = true
    }
}
