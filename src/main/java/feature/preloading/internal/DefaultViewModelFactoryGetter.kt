/*
 * Wraps a ComponentActivity as a no-argument function that returns the activity's default
 * ViewModel factory, read afresh on each call rather than cached.
 */
package feature.preloading.internal

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultViewModelFactoryGetter(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
