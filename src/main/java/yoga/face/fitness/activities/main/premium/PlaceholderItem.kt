/*
 * Premium list entry with no program; both numeric arguments zero.
 */
package yoga.face.fitness.activities.main.premium

import app.locale.LocaleRepository

class PlaceholderItem(localeRepository: LocaleRepository) : PremiumItem(localeRepository, 0, 0)
