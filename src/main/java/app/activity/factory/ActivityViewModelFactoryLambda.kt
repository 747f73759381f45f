/*
 * Supplies the activity's default ViewModel factory, as a no-argument function that reads it from
 * the wrapped activity each time it is invoked.
 */
package app.activity.factory

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

import kotlin.jvm.functions.Function0

internal class ActivityViewModelFactoryLambda(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {

        return activity.defaultViewModelProviderFactory
    }
}
