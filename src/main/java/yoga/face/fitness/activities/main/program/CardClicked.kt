/*
 * Carries the card view and yoga program of a click as an ActionPresentation, with equality,
 * hashing and text all based on those two values.
 */
package yoga.face.fitness.activities.main.program

import android.view.View
import yoga.face.fitness.db.yoga.entities.YogaProgram

class CardClicked(view: View, yogaProgram: YogaProgram) : ActionPresentation() {
    val view: View
    val yogaProgram: YogaProgram

    override fun equals(other: Any?): Boolean {
        return this === other || other is CardClicked &&
                view == other.view &&
                yogaProgram == other.yogaProgram
    }

    override fun hashCode(): Int {
        // Both fields feed the hash, so objects that are equal under equals always get equal hash
        // codes.
        return view.hashCode() * 31 + yogaProgram.hashCode()
    }

    override fun toString(): String {
        return "CardClicked(view=$view, yogaProgram=$yogaProgram)"
    }

    init {
        this.view = view
        this.yogaProgram = yogaProgram
    }
}
