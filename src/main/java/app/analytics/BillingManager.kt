/*
 * Tracks whether the user has an active RevenueCat subscription and runs purchases through the
 * shared Purchases instance. A purchase suspends until the store callback fires, then passes the
 * returned customer info to updatePremiumStatus. That method is the single writer of the premium
 * state flow and of the persisted flag, and SyncCustomerInfo also calls it. fetchOfferings turns
 * the offerings callback into a suspend call that yields null on error.
 */
package app.analytics

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction
import app.storage.PreferenceStore
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Менеджер подписок RevenueCat (премиум).
 * Выполняет покупки и хранит статус подписки.
 */
class BillingManager(
    private val analyticsService: AnalyticsTracker,
    private val attributionService: AnalyticsConfig,
    val user: UserIdProvider,
    private val context: Context
) {
    // Состояние подписки
    private val _isPremiumActive = MutableStateFlow(false)

    /** Whether a subscription is active, as last read from the store or set by a purchase. */
    val isPremiumActive: kotlinx.coroutines.flow.StateFlow<Boolean> get() = _isPremiumActive

    // Скоуп для асинхронных операций
    private val scope = CoroutineScope(
        Dispatchers.Main + CoroutineExceptionHandler { _, _ -> } + SupervisorJob()
    )

    /**
     * Suspends until the store reports completion or error, so callers resume only after the
     * outcome is known.
     */
    suspend fun purchase(activity: AppCompatActivity, product: StoreProduct) {

        Log.v("qweqwes", "purchase product")
        // Sends queued Mixpanel events before the store UI takes over; it is skipped when no
        // Mixpanel instance exists.
        if (analyticsService.mixpanelApi != null) {
            analyticsService.mixpanelApi!!.flush()
        }
        // Waits 150 ms after the flush before launching the purchase flow.
        delay(150)
        Log.v("qweqwes", "purchaseProductImpl")
        // Wraps the callback API so the coroutine resumes exactly once, with customer info or
        // null.
        val info = suspendCoroutine<CustomerInfo?> { cont ->
            Purchases.sharedInstance.purchaseProduct(
                activity,
                product,
                object : PurchaseCallback {
                    override fun onCompleted(
                        storeTransaction: StoreTransaction,
                        customerInfo: CustomerInfo
                    ) {
                        cont.resume(customerInfo)
                    }

                    override fun onError(
                        error: PurchasesError,
                        userCancelled: Boolean
                    ) {
                        // Store errors and user cancellation both resume with null, so the premium
                        // state stays as it was.
                        cont.resume(null)
                    }
                }
            )
        }
        // Only a completed purchase updates the status.
        info?.let { updatePremiumStatus(it) }
    }

    /**
     * Обработка обновленной информации о клиенте.
     * Обновляет внутреннее состояние и сохраняет флаг в настройках.
     */
    fun updatePremiumStatus(info: CustomerInfo) {
        // Any active subscription counts as premium. An empty set gives false, which overwrites an
        // earlier true.
        val active = info.activeSubscriptions.isNotEmpty()
        _isPremiumActive.value = active
        // Persists the same value, so the flag is also stored outside this in-memory flow.
        PreferenceStore.putBoolean("has_active_premium_v1", active)
    }

    companion object {
        /**
         * Returns null instead of throwing when offerings cannot be loaded, so callers must handle
         * a missing result.
         */
        suspend fun fetchOfferings(): Offerings? = suspendCoroutine { cont ->
            Purchases.sharedInstance.getOfferings(object : ReceiveOfferingsCallback {

                override fun onReceived(offerings: Offerings) {
                    cont.resume(offerings)
                }

                override fun onError(error: PurchasesError) {
                    cont.resume(null)
                }
            })
        }
    }
}
