package app.premium

import android.view.View
import yoga.face.fitness.db.yoga.entities.YogaProgram

/**
 * What a program row of the premium tab reports to its ProgramClickListener.
 */
sealed class ProgramClickEvent {
    data class ProgramClicked(val view: View, val yogaProgram: YogaProgram) : ProgramClickEvent()
}
