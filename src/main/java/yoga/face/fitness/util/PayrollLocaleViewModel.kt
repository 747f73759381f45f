/*
 * Adds a BillingManager to LocaleViewModel; isSubscribed returns the current value of its
 * subscribed holder.
 */
package yoga.face.fitness.util

import app.analytics.BillingManager
import locale.LocaleRepository

open class PayrollLocaleViewModel(
    internal val payrollModule: BillingManager,
    localeRepository: LocaleRepository
) : LocaleViewModel(localeRepository) {

    open fun isSubscribed() = payrollModule.subscribed.value
}
