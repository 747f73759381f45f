package yoga.face.fitness.activities.subscription.winter

import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.models.StoreProduct

/**
 * The current offering of the store and its products, in the offering's order. Without a current
 * offering the list is empty.
 */
data class SubscriptionDetailsUi(
    val paywall: Offering?,
    val products: List<StoreProduct>,
)
