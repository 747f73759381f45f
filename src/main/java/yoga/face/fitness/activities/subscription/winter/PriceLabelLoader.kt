/*
 * Fills the subscription screen's price texts from the first product the view model returns, then
 * wires the continue button to start a purchase. Since load suspends, it must run inside a
 * coroutine. The button listener is attached after the try block, so it is set even when fetching
 * or formatting fails.
 */
package yoga.face.fitness.activities.subscription.winter

import com.revenuecat.purchases.models.Period
import delegates.AdapterDelegatesFactory
import logging.Logging
import yoga.face.fitness.R
import yoga.face.fitness.activities.subscription.winter.SubscriptionFormatter as PriceFormatter

class PriceLabelLoader(
    val activity: WinterSubscriptionActivity
) {
    suspend fun load() {
        try {
            val monthly = activity.getString(R.string.monthly)
            val freeTrial = activity.getString(R.string.free_trial)
            val paywall = activity.viewModel.getSubscriptionDetails()
            // With no products, the labels keep their current text and only a log call is made.
            if (paywall.products.size > 0) {
                val product = paywall.products[0]
                val productPrice = PriceFormatter.formatPrice(product.price.amountMicros, product.price.currencyCode)
                val period = product.period
                val trialLabel = period?.let { PriceFormatter.formatPeriod(activity, it) } ?: ""
                // The free trial is the first daily phase that costs nothing
                val trialPeriod = product.defaultOption
                    ?.pricingPhases
                    ?.firstOrNull { it.billingPeriod.unit == Period.Unit.DAY && it.price.amountMicros == 0L }
                val periodLabel = trialPeriod?.let { PriceFormatter.formatPeriod(activity, it.billingPeriod) } ?: ""
                
                // An empty periodLabel means no free daily phase was found, so the plain price
                // text is shown; otherwise the trial length leads both labels.
                if (periodLabel.isEmpty()) {
                    activity.binding.cancelAnyTime.setText(activity.getString(R.string.cancel_any_time))
                    activity.binding.labelSubscription.setText("${productPrice} ${monthly} $trialLabel")
                } else {
                    // free_for takes the trial period text and the price as its two format
                    // arguments.
                    val formatted = activity.getString(R.string.free_for, periodLabel, productPrice)
                    activity.binding.cancelAnyTime.setText(formatted)
                    activity.binding.labelSubscription.setText("${periodLabel} ${freeTrial} ${productPrice} ${monthly} $trialLabel")
                }
            } else {
                Logging.instance.let { logger -> AdapterDelegatesFactory.logWithArgs() }
            }
        } catch (e: Exception) {
            Logging.instance.let { logger -> AdapterDelegatesFactory.logFallback() }
        }
        activity.binding.buttonContinue.setOnClickListener(
            SubscriptionClickListener(activity, 1)
        )
    }
}
