/*
 * Resumes a suspended coroutine with RevenueCat offerings wrapped in a PaywallDto, which holds the
 * current offering and its package products. The continuation is typed Any, so resumeWithLink can
 * resume it with a link string instead.
 */
package app.analytics

import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback

import kotlin.coroutines.Continuation

class OfferingsCallback(
    private val continuation: Continuation<Any>,
) : ReceiveOfferingsCallback {

    override fun onReceived(offerings: Offerings) {
        val current = offerings.current
        // With no current offering, the paywall is null and the product list is empty.
        continuation.resumeWith(Result.success(PaywallDto(current, current?.availablePackages?.map { it.product } ?: emptyList())))
    }

    // An error yields an empty paywall rather than a failure.
    override fun onError(error: PurchasesError) {
        continuation.resumeWith(Result.success(PaywallDto(null, emptyList())))
    }

    /**
     * A null link fails the continuation with an IllegalStateException, and a non-null link
     * resumes it with that string.
     */
    fun resumeWithLink(link: String?) {

        if (link != null) {

            continuation.resumeWith(Result.success(link))
        } else {
            continuation.resumeWith(Result.failure(IllegalStateException("Failure to create link")))

        }
    }

}
