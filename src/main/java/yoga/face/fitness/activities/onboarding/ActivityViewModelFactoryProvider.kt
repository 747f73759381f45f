/*
 * Hands out the activity's default ViewModel factory when invoked, so the factory is read at call
 * time rather than at construction.
 */
package yoga.face.fitness.activities.onboarding

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
