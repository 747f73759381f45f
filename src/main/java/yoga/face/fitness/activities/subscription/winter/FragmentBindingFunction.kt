/*
 * Wraps FragmentSubscriptionBinding.bind as one shared function object that binds an already
 * inflated fragment view to its generated binding.
 */
package yoga.face.fitness.activities.subscription.winter

import android.view.View
import yoga.face.fitness.databinding.FragmentSubscriptionBinding

internal object FragmentBindingFunction : Function1<View, FragmentSubscriptionBinding> {
    override fun invoke(view: View): FragmentSubscriptionBinding = FragmentSubscriptionBinding.bind(view)
}
