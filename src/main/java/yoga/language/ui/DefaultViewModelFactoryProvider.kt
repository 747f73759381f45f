/*
 * Supplies the activity's default ViewModelProvider.Factory as a no-argument function, read again
 * on each invocation.
 */
package yoga.language.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
