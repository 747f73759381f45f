/*
 * Turns store prices and billing periods into display text.
 */
package yoga.face.fitness.activities.subscription.winter

import android.content.Context
import com.revenuecat.purchases.models.Period
import yoga.face.fitness.R

object SubscriptionFormatter {
    fun formatPrice(priceMicros: Long, currencyCode: String): String {
        // Micros are millionths of the currency unit, so 9_990_000 becomes 9.99.
        val price = priceMicros.toDouble() / 1_000_000
        // The space flag adds a leading space for non-negative amounts, so "USD" gives "USD 9.99".
        // The decimal separator follows the default locale.
        return "%s% .2f".format(currencyCode, price)
    }

    fun formatPeriod(context: Context, period: com.revenuecat.purchases.models.Period): String {
        // Units other than these four give an empty string, which both callers read as "no trial".
        return when (period.unit) {
            Period.Unit.DAY -> "${period.value} ${context.getString(R.string.day)}"
            Period.Unit.WEEK -> "${period.value} ${context.getString(R.string.week)}"
            Period.Unit.MONTH  -> "${period.value} ${context.getString(R.string.monthString)}"
            Period.Unit.YEAR -> "${period.value} ${context.getString(R.string.year)}"
            else -> ""
        }
    }
}
