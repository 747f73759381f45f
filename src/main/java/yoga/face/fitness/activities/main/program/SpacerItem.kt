/*
 * A PremiumItem subtype that passes only the locale repository and fixed arguments.
 */
package yoga.face.fitness.activities.main.program

import app.locale.LocaleRepository
import yoga.face.fitness.activities.main.premium.PremiumItem

class SpacerItem(localeRepository: LocaleRepository) : PremiumItem(localeRepository, 1, 0)
