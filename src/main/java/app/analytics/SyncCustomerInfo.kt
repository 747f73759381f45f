/*
 * Refreshes premium status from RevenueCat's current customer info. It suspends on the
 * callback-based getCustomerInfo call, then hands any result to
 * BillingManager.updatePremiumStatus.
 */
package app.analytics

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SyncCustomerInfo(private val billing: BillingManager) {
        suspend operator fun invoke() {
            val info = suspendCoroutine<CustomerInfo?> { cont ->
                Purchases.sharedInstance.getCustomerInfo(object : ReceiveCustomerInfoCallback {
                    override fun onReceived(customerInfo: CustomerInfo) {
                        cont.resume(customerInfo)
                    }

                    override fun onError(error: PurchasesError) {
                        // A failed lookup resumes with null, and the existing premium state is
                        // left untouched.
                        cont.resume(null)
                    }
                })
            }
            info?.let { billing.updatePremiumStatus(it) }
        }
    }
