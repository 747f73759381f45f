/*
 * Sells subscriptions through the RevenueCat SDK and keeps a cached, persisted subscribed flag.
 * setReady must run first: it configures the shared Purchases instance that every other call
 * reads, and seeds the flag from the current purchaser info. Product lookups and purchases wrap
 * the SDK's callback APIs in suspendCoroutine, and small private callback classes resume the
 * continuation with a value or an exception. launchPurchase looks up a SKU and then runs the
 * purchase flow on the main dispatcher. A successful purchase sets the flag, reports to the
 * handler, and sends the purchase token with the advertising ID for confirmation in the
 * background.
 */
package app.billing

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.revenuecat.purchases.PurchaserInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getPurchaserInfoWith
import com.revenuecat.purchases.getSubscriptionSkusWith
import com.revenuecat.purchases.purchaseProductWith
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * allProducts is the catalogue that queryProducts requests, and SDK results are matched back
 * against it; handlingInterface receives purchase reports and confirmations.
 */
class PayrollModule(
    private val context: Context,
    private val identifier: String,
    private val allProducts: List<Product>,
    private val handlingInterface: PurchaseHandler
) : BillingRepository() {

    /**
     * Supplies the advertising ID sent with each purchase confirmation.
     */
    private val tokenSource = GaidProvider(context, Dispatchers.Main)


    /**
     * Stored in the private "sub" preferences, so the subscribed state survives restarts and can
     * be read before the SDK answers; it defaults to false.
     */
    private val subscribedPref = PreferenceLiveData(
        context.getSharedPreferences("sub", Context.MODE_PRIVATE),
        ":app:is:subscribed", false
    )


    /**
     * Must be called before any method that uses Purchases.sharedInstance; when appUserId is null
     * the SDK is configured without an app user ID.
     */
    override fun setReady(appUserId: String?, debugLogs: Boolean) {
        Purchases.debugLogsEnabled = debugLogs
        if (appUserId != null) {
            Purchases.configure(context, identifier, appUserId)
        } else {
            Purchases.configure(context, identifier)
        }
        // Refreshes the flag, which is true when the purchaser has at least one active
        // subscription; only onSuccess is handled, so the stored value stays unchanged if this
        // call fails.
        Purchases.sharedInstance.getPurchaserInfoWith(onSuccess = {
            subscribedPref.setPreferenceValue(it.activeSubscriptions.isNotEmpty())
        })
        Purchases.sharedInstance.collectDeviceIdentifiers()
    }

    /**
     * Asks the SDK for this single SKU and resolves it to a ProductInfo. An SDK error becomes
     * IllegalStateException, and a SKU missing from the answer becomes NoSuchElementException.
     */
    override suspend fun purchase(product: Product): ProductInfo =
        suspendCoroutine { continuation ->
            val productName = product.sku
            Purchases.sharedInstance.getSubscriptionSkusWith(
                listOf(productName),
                onError = SkusFailureCallback(continuation),
                OfferLookupCallback(continuation, productName, product)
            )
        }

    /**
     * Requests details for every SKU in allProducts in one call, and pairs each returned detail
     * with its Product.
     */
    override suspend fun queryProducts(): List<ProductInfo> = suspendCoroutine { continuation ->
        Purchases.sharedInstance.getSubscriptionSkusWith(
            allProducts.map { it.sku },
            onError = OfferingFailureCallback(continuation),
            OfferListCallback(continuation, this)
        )
    }


    override fun observeReady(): PreferenceLiveData<Boolean> = subscribedPref

    override suspend fun launchPurchase(
        activity: AppCompatActivity,
        product: Product,
        packageId: String
    ): PurchaseResult {
        // isActive is checked after the lookup suspends, so a coroutine cancelled in the meantime
        // gets an Error result instead of opening the purchase screen.
        return withContext(Dispatchers.Main) {
            val productInfo = purchase(product)
            if (isActive)
                launchSubscriptionFlowImpl(activity, productInfo, packageId)
            else
                PurchaseResult.Error(CancellationException("cancelled"))
        }
    }

    private class SkusFailureCallback(val continuation: Continuation<ProductInfo>) :
        (PurchasesError) -> Unit {
        override fun invoke(offeringError: PurchasesError) {
            continuation.resumeWithException(IllegalStateException(offeringError.message))
        }
    }

    private class OfferLookupCallback(
        val continuation: Continuation<ProductInfo>,
        val productName: String,
        val product: Product
    ) : (List<SkuDetails>) -> Unit {
        /**
         * Picks the detail whose SKU equals the requested name; the ProductInfo keeps the display
         * price and the raw SkuDetails that launchSubscriptionFlowImpl later needs.
         */
        override fun invoke(skuDetails: List<SkuDetails>) {
            val detail = skuDetails.find { it.sku == productName }
            if (detail == null)
                continuation.resumeWithException(NoSuchElementException("Can't find the offer $productName"))
            else
                continuation.resume(
                    ProductInfo(
                        productName,
                        product,
                        detail.price,
                        detail
                    )
                )
        }
    }

    private class OfferListCallback(
        val continuation: Continuation<List<ProductInfo>>,
        val payroll: PayrollModule
    ) :
        (List<SkuDetails>) -> Unit {
        override fun invoke(skuDetails: List<SkuDetails>) {
            // An empty answer fails the whole query with an exception instead of returning an
            // empty list.
            if (skuDetails.isEmpty()) {
                continuation.resumeWithException(NoSuchElementException("Can't find the offering"))
            } else {
                continuation.resume(skuDetails.map {
                    val skuId = it.sku


                    // Maps each returned SKU back to its Product; for example, details for two
                    // SKUs give two ProductInfo entries, in the order the SDK returned them.
                    val product = payroll.allProducts.first { candidate -> candidate.sku == it.sku }

                    ProductInfo(
                        skuId,
                        product,
                        it.price,
                        it
                    )
                }.toList())
            }
        }
    }

    private class OfferingFailureCallback(private val continuation: Continuation<List<ProductInfo>>) :
        (PurchasesError) -> Unit {
        override fun invoke(offeringError: PurchasesError) {
            continuation.resumeWithException(IllegalStateException(offeringError.message))
        }
    }

    private class PurchaseFailureCallback(private val continuation: Continuation<PurchaseResult>) :
        (PurchasesError, Boolean) -> Unit {
        override fun invoke(
            purchasesError: PurchasesError,
            userCancelled: Boolean
        ) {
            // User cancellation and other errors both resume with PurchaseResult.Error; the
            // userCancelled value is not passed on.
            continuation.resume(PurchaseResult.Error(IllegalStateException(purchasesError.message)))
        }
    }

    private class PurchaseCallback(
        private val continuation: Continuation<PurchaseResult>,
        private val payroll: PayrollModule,
        private val productInfo: ProductInfo,
        private val packageId: String
    ) : (Purchase, PurchaserInfo) -> Unit {
        override fun invoke(purchase: Purchase, purchaserInfo: PurchaserInfo) {
            if (purchase.sku != productInfo.sku)
                return
            // The handler is told about the purchase before the background confirmation starts.
            payroll.handlingInterface.reportPurchase(1.5, productInfo.sku, packageId)

            // The confirmation runs on GlobalScope, so it outlives the caller and does not delay
            // the Success result; its exceptions are caught here and do not leave the coroutine.
            GlobalScope.launch {
                try {
                    val gaid = payroll.tokenSource.fetchAdvertisingId()
                    payroll.handlingInterface.awaitConfirmation(purchase.purchaseToken, gaid)
                } catch (t: Exception) {
                }

            }

            // Sets the flag directly instead of waiting for a purchaser-info refresh, so observers
            // of observeReady see the subscription at once.
            payroll.subscribedPref.setPreferenceValue(true)
            continuation.resume(PurchaseResult.Success(productInfo.product))
        }
    }


    /**
     * Starts the store purchase from productInfo.skuDetails, so it needs a ProductInfo from
     * purchase or queryProducts; the result arrives through PurchaseCallback or
     * PurchaseFailureCallback.
     */
    suspend fun launchSubscriptionFlowImpl(
        activity: AppCompatActivity,
        productInfo: ProductInfo,
        packageId: String
    ): PurchaseResult = suspendCoroutine { continuation ->

        //where to emit the user cancelled?
        Purchases.sharedInstance.purchaseProductWith(
            activity,
            productInfo.skuDetails,
            onError = PurchaseFailureCallback(continuation),
            onSuccess = PurchaseCallback(continuation, payroll = this, productInfo, packageId)
        )
    }
}
