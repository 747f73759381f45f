package yoga.face.fitness.executing.details

import h.l.b.c.h1
import h.l.b.c.m0

class PlayerEventListener : h1.a {
    /**
     * Passes the error to the inherited handler and does nothing else.
     */
    override fun onPlayerError(error: m0) {
        super.onPlayerError(error)
    }
}
