/*
 * Sets the continue button label of a SubscriptionActivity from the first product its view model
 * reports. A zero-price pricing phase measured in days marks a free trial, and its formatted
 * length is placed between the free trial and subscription strings. Without such a phase, the
 * plain continue label is used. An empty product list or any thrown exception is only logged, and
 * the label stays unchanged.
 */
package yoga.face.fitness.activities.subscription.winter

import com.revenuecat.purchases.models.Period
import logging.Logging
import yoga.face.fitness.R

suspend fun updateContinueButton(activity: SubscriptionActivity) {
    try {
        val subscriptionDetailsUi = activity.viewModel.getSubscriptionDetails()
        if (subscriptionDetailsUi.products.size > 0) {
            val product = subscriptionDetailsUi.products[0]
            val freeTrialPeriod = product.defaultOption?.let { offer ->
                offer.pricingPhases?.firstOrNull { phase ->
                    phase.billingPeriod.unit == Period.Unit.DAY && phase.price.amountMicros == 0L
                }
            }
            val freeTrialText = freeTrialPeriod?.billingPeriod?.let { period ->
                SubscriptionFormatter.formatPeriod(activity, period)
            } ?: ""

            if (freeTrialText.isEmpty()) {
                activity.binding.buttonContinue.text = activity.getString(R.string.continue_label)
            } else {
                activity.binding.buttonContinue.text =
                    activity.getString(R.string.free_trial) + " " + freeTrialText + " " +
                            activity.getString(R.string.subscription)
            }
        } else {
            Logging.logger.log()
        }
    } catch (e: Exception) {
        Logging.logger.logError()
    }
}
