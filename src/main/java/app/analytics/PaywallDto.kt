/*
 * Pairs an optional RevenueCat offering with its products, held as untyped values.
 */
package app.analytics

import com.revenuecat.purchases.Offering

data class PaywallDto(val paywall: Offering?, val products: List<Any?>)
