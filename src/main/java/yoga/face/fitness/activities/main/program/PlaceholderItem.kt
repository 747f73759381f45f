/*
 * A PremiumItem subtype created from the locale repository with fixed base arguments 1 and 0.
 */
package yoga.face.fitness.activities.main.program

import android.view.View
import app.locale.LocaleRepository
import yoga.face.fitness.activities.main.premium.PremiumItem

class PlaceholderItem(view: View, localeRepository: LocaleRepository) : PremiumItem(localeRepository, 1, 0)
