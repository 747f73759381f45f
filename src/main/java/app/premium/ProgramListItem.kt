package app.premium

import app.locale.LocaleRepository
import yoga.face.fitness.activities.main.premium.PremiumItem
import yoga.face.fitness.db.yoga.entities.YogaProgram

/**
 * Rows of the premium tab: one header, then one row per program.
 */
sealed class ProgramListItem(val localeRepository: LocaleRepository) : PremiumItem(localeRepository, 0, 0) {
    /** The header row; its text comes from the locale repository. */
    class LocaleItem(localeRepository: LocaleRepository) : ProgramListItem(localeRepository)

    class ProgramItem(localeRepository: LocaleRepository, val yogaProgram: YogaProgram) : ProgramListItem(localeRepository)
}
