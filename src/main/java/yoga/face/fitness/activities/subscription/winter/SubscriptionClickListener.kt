/*
 * Handles the continue button: mode 0 just closes the screen, and any other mode buys the first
 * offered product in the activity's lifecycle scope. The button stays disabled until that
 * coroutine finishes, and re-enabling sits in finally so it returns after success, an empty
 * product list or an exception.
 */
package yoga.face.fitness.activities.subscription.winter

import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import delegates.AdapterDelegatesFactory
import kotlinx.coroutines.launch
import logging.Logging

class SubscriptionClickListener(
    val activity: WinterSubscriptionActivity,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> activity.finish()
            else -> {
                activity.binding.buttonContinue.isEnabled = false
                activity.lifecycleScope.launch {
                    try {
                        val paywall = activity.viewModel.getSubscriptionDetails()
                        if (paywall.products.size > 0) {
                            val product = paywall.products[0]
                            activity.viewModel.launchSubscriptionFlow(activity, product)
                            // The screen closes only if the view model reports a subscription once
                            // the flow call returns; otherwise the user stays on this screen.
                            if (activity.viewModel.isSubscribed.value) {
                                activity.finish()
                            }
                        } else {
                            Log.v("qweqwes", "Product at index 0 not found")
                        }
                    } catch (e: Exception) {
                        Logging.instance.let { logger -> AdapterDelegatesFactory.logError() }
                    } finally {
                        activity.binding.buttonContinue.isEnabled = true
                    }
                }
            }
        }
    }
}
