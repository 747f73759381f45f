/*
 * On accept, opens the stored program with the received CompletedExercise through ProgramOpener.
 * It uses the host fragment's activity and that fragment's viewModel. The kind value fixes which
 * fragment type the host is cast to.
 */
package yoga.face.fitness.activities.main.premium

import androidx.fragment.app.Fragment
import app.dialog.ProgramOpener
import exercises.CompletedExercise
import yoga.face.fitness.activities.main.program.MainProgramFragment
import yoga.face.fitness.db.yoga.entities.YogaProgramEntity

class ProgramLaunchConsumer(
    private val host: Fragment,
    private val program: YogaProgramEntity,
    private val kind: Int,
) : ba.b<CompletedExercise> {

    // kind 0 is the premium screen, any other value the main program screen
    override fun accept(completed: CompletedExercise) {
        when (kind) {
            0 -> {
                // Throws ClassCastException if kind is 0 but host is not a PremiumFragment.
                val fragment = host as PremiumFragment
                ProgramOpener(fragment.requireActivity())
                    .openProgram(program, completed, fragment.viewModel)
            }
            else -> {
                val fragment = host as MainProgramFragment
                ProgramOpener(fragment.requireActivity())
                    .openProgram(program, completed, fragment.viewModel)
            }
        }
    }
}
