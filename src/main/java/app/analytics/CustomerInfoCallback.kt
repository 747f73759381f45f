/*
 * Bridges RevenueCat's customer-info callback to a suspended coroutine. On success it resumes with
 * the info and then updates the owner's premium status. On error it resumes with null instead of
 * failing.
 */
package app.analytics

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback

import kotlin.coroutines.Continuation

internal class CustomerInfoCallback(
    private val continuation: Continuation<CustomerInfo?>,
    private val owner: BillingManager
) : ReceiveCustomerInfoCallback {

    override fun onReceived(customerInfo: CustomerInfo) {
        continuation.resumeWith(Result.success(customerInfo))
        owner.updatePremiumStatus(customerInfo)
    }

    override fun onError(error: PurchasesError) {
        continuation.resumeWith(Result.success(null))
    }
}
