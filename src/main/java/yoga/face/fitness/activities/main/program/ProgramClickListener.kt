/*
 * Forwards a click to an ActionListener, sending PRIMARY when built with index 0 and SECONDARY
 * otherwise.
 */
package yoga.face.fitness.activities.main.program

import android.view.View
import com.google.android.material.appbar.c_2

class ProgramClickListener(
    private val programView: c_2,
    private val idx: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any other index, negative ones included, selects SECONDARY.
        when (idx) {
            0 -> (programView.e as ActionListener).didReceive(ProgramAction.PRIMARY)
            else -> (programView.e as ActionListener).didReceive(ProgramAction.SECONDARY)
        }
    }
}
