package yoga.face.fitness.activities.subscription.winter

import androidx.appcompat.app.AppCompatActivity
import app.analytics.BillingManager
import app.locale.LocaleRepository
import com.revenuecat.purchases.models.StoreProduct
import kotlinx.coroutines.flow.StateFlow
import yoga.face.fitness.util.LocaleViewModel

/**
 * View model of the winter paywalls (SubscriptionActivity, WinterSubscriptionActivity): the
 * products of the current offering, the purchase flow and the premium state.
 */
class SubscriptionViewModel(
    private val billingManager: BillingManager,
    localeRepository: LocaleRepository,
) : LocaleViewModel(localeRepository) {

    /**
     * True while the user has an active subscription.
     */
    val isSubscribed: StateFlow<Boolean> = billingManager.isPremiumActive

    /**
     * Loads the current offering. A store that can't be reached gives an empty product list.
     */
    suspend fun getSubscriptionDetails(): SubscriptionDetailsUi {
        val offering = BillingManager.fetchOfferings()?.current
        return SubscriptionDetailsUi(offering, offering?.availablePackages?.map { it.product } ?: emptyList())
    }

    /**
     * Runs the store's purchase flow for the product and returns when it is over; a purchase that
     * went through shows in [isSubscribed].
     */
    suspend fun launchSubscriptionFlow(activity: AppCompatActivity, product: StoreProduct) {
        billingManager.purchase(activity, product)
    }
}
