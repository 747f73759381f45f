/*
 * Premium action pairing the clicked view with its YogaProgram.
 */
package yoga.face.fitness.activities.main.premium

import android.view.View
import yoga.face.fitness.db.yoga.entities.YogaProgram

data class ProgramClicked(val view: View, val yogaProgram: YogaProgram) : PremiumAction()
