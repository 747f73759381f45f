/*
 * Gives the activity's default view-model factory as a function value, read from the activity on
 * each call.
 */
package yoga.face.fitness.activities.subscription.winter

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
