/*
 * Fills the fragment's trial pricing label from the first product its view model reports. It
 * formats the base price and the period billed after any trial. It then searches the default offer
 * for a zero-price phase measured in days, which marks a free trial. With no trial, the label
 * shows the price, the first-then text and the period. With a trial, the label leads with the
 * trial length and the week-only text.
 */
package yoga.face.fitness.activities.subscription.winter

import com.revenuecat.purchases.models.Period
import logging.Logging
import yoga.face.fitness.R

suspend fun loadTrialPricing(fragment: SubscriptionFragment) {
    try {
        val firstThen = fragment.getString(R.string.first_then)
        val aWeekOnly = fragment.getString(R.string.a_week_only)
        val subscriptionDetailsUi = fragment.viewModel.getSubscriptionDetails()
        if (subscriptionDetailsUi.products.size > 0) {
            val product = subscriptionDetailsUi.products[0]
            val priceText = SubscriptionFormatter.formatPrice(
                product.price.amountMicros,
                product.price.currencyCode
            )
            // A product with no period adds an empty period text instead of failing.
            val periodAfterTrial = product.period?.let { SubscriptionFormatter.formatPeriod(fragment.requireContext(), it) } ?: ""
            val freeTrialPeriod = product.defaultOption?.let { offer ->
                offer.pricingPhases?.firstOrNull { phase ->
                    phase.billingPeriod.unit == Period.Unit.DAY && phase.price.amountMicros == 0L
                }
            }
            val freeTrialText = freeTrialPeriod?.billingPeriod?.let { period ->
                SubscriptionFormatter.formatPeriod(fragment.requireContext(), period)
            } ?: ""

            if (freeTrialText.isEmpty()) {
                fragment.binding.labelTrialPricing.text =
                    "$priceText $firstThen $periodAfterTrial"
            } else {
                fragment.binding.labelTrialPricing.text =
                    "$freeTrialText $aWeekOnly $priceText \$per $periodAfterTrial"
            }
        } else {
            Logging.logger.log()
        }
    } catch (e: Exception) {
        Logging.logger.logError()
    }
}
