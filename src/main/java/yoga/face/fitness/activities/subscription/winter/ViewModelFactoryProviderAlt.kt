/*
 * Returns the activity's default view-model factory when invoked, the same result as
 * ViewModelFactoryProvider, looked up again on every call.
 */
package yoga.face.fitness.activities.subscription.winter

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProviderAlt(val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val factory = activity.defaultViewModelProviderFactory
        return factory
    }
}
