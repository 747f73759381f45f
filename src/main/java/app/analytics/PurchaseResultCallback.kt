/*
 * Bridges a RevenueCat purchase callback to a suspended coroutine. On completion it resumes with
 * the updated customer info. The error path logs the message at verbose level before resuming and
 * does not pass on the userCancelled flag, so callers cannot tell a cancellation from other
 * errors.
 */
package app.analytics

import android.util.Log

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.models.StoreTransaction

import kotlin.coroutines.Continuation

class PurchaseResultCallback(
    private val continuation: Continuation<CustomerInfo?>
) : PurchaseCallback {

    override fun onCompleted(
        storeTransaction: StoreTransaction,
        customerInfo: CustomerInfo
    ) {
        continuation.resumeWith(Result.success(customerInfo))
    }

    // A failed purchase resumes with null.
    override fun onError(
        error: PurchasesError,
        userCancelled: Boolean
    ) {
        Log.v("qweqwes", error.message)
        continuation.resumeWith(Result.success(null))
    }
}
