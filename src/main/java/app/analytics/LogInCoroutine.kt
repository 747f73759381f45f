/*
 * Fetches RevenueCat customer info on the IO dispatcher and waits for the callback, then logs in
 * with the owner's user id.
 */
package app.analytics

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases

import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun  logInCoroutine(owner: BillingManager) {


    withContext(Dispatchers.IO) {
        // The fetched info is discarded here and is used only through the callback's
        // premium-status update.
        suspendCoroutine<CustomerInfo?> { continuation ->
            Purchases.sharedInstance.getCustomerInfo(CustomerInfoCallback(continuation, owner))
        }
    }

    Purchases.sharedInstance.logIn(owner.user.getUserId())
}
