/*
 * Premium list entry holding one YogaProgram, with both numeric arguments zero.
 */
package yoga.face.fitness.activities.main.premium

import app.locale.LocaleRepository
import yoga.face.fitness.db.yoga.entities.YogaProgram

class ProgramItem(localeRepository: LocaleRepository, val yogaProgram: YogaProgram) : PremiumItem(localeRepository, 0, 0)
