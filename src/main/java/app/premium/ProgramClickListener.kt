package app.premium

/**
 * Receives the taps on the premium tab's program rows.
 */
interface ProgramClickListener {
    fun didReceive(actionView: ProgramClickEvent)
}
