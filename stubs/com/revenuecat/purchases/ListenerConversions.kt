// Stand-in for RevenueCat's Kotlin helpers (SDK 4) that take lambdas instead of listener objects.
// Kotlin, unlike the other stand-ins: the callers use extension functions with named, defaulted
// arguments, which only Kotlin can declare.
package com.revenuecat.purchases

import android.app.Activity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.revenuecat.purchases.interfaces.GetSkusResponseListener
import com.revenuecat.purchases.interfaces.MakePurchaseListener
import com.revenuecat.purchases.interfaces.ReceivePurchaserInfoListener

private val ON_ERROR_STUB: (PurchasesError) -> Unit = {}
private val ON_PURCHASE_ERROR_STUB: (PurchasesError, Boolean) -> Unit = { _, _ -> }

fun Purchases.getPurchaserInfoWith(
    onError: (PurchasesError) -> Unit = ON_ERROR_STUB,
    onSuccess: (PurchaserInfo) -> Unit
) {
    val fail = onError
    getPurchaserInfo(object : ReceivePurchaserInfoListener {
        override fun onReceived(purchaserInfo: PurchaserInfo) = onSuccess(purchaserInfo)
        override fun onError(error: PurchasesError) = fail(error)
    })
}

fun Purchases.getSubscriptionSkusWith(
    skus: List<String>,
    onError: (PurchasesError) -> Unit = ON_ERROR_STUB,
    onReceiveSkus: (List<SkuDetails>) -> Unit
) {
    val fail = onError
    getSubscriptionSkus(skus, object : GetSkusResponseListener {
        override fun onReceived(skus: List<SkuDetails>) = onReceiveSkus(skus)
        override fun onError(error: PurchasesError) = fail(error)
    })
}

fun Purchases.purchaseProductWith(
    activity: Activity,
    skuDetails: SkuDetails,
    onError: (PurchasesError, Boolean) -> Unit = ON_PURCHASE_ERROR_STUB,
    onSuccess: (Purchase, PurchaserInfo) -> Unit
) {
    val fail = onError
    purchaseProduct(activity, skuDetails, object : MakePurchaseListener {
        override fun onCompleted(purchase: Purchase, purchaserInfo: PurchaserInfo) = onSuccess(purchase, purchaserInfo)
        override fun onError(error: PurchasesError, userCancelled: Boolean) = fail(error, userCancelled)
    })
}
