/*
 * Adapts a ComponentActivity into a no-argument function that returns that activity's default
 * ViewModel factory on each call.
 */
package yoga.face.fitness.activities.subscription.winter

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryGetter(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
