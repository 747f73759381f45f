/*
 * Holds one program entry for a list: the yoga program with its level, session and completion
 * flag, on a PremiumItem base built with fixed arguments.
 */
package yoga.face.fitness.activities.main.program

import app.locale.LocaleRepository
import yoga.face.fitness.activities.main.premium.PremiumItem
import yoga.face.fitness.db.yoga.entities.YogaProgram

class ProgramItem(
    localeRepository: LocaleRepository,
    yogaProgram: YogaProgram,
    level: Int,
    session: Int,
    completed: Boolean
) : PremiumItem(localeRepository, 1, 0) {
    val session: Int
    val yogaProgram: YogaProgram
    val level: Int
    val isCompleted: Boolean

    init {
        this.yogaProgram = yogaProgram
        this.level = level
        this.session = session
        isCompleted = completed
    }
}
