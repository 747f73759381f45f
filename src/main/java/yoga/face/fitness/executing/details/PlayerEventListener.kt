/*
 * Receives player error callbacks and only forwards them to the default handler, adding nothing.
 */
package yoga.face.fitness.executing.details

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ExoPlaybackException as m0

class PlayerEventListener : Player.EventListener {
    override fun onPlayerError(error: m0) {
        super.onPlayerError(error)
    }
}
