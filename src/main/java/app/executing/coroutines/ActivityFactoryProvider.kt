/*
 * Each invoke returns the activity's default ViewModel provider factory, typed as Any, for whoever
 * needs it lazily.
 */
package app.executing.coroutines

import androidx.activity.ComponentActivity

class ActivityFactoryProvider(val activity: ComponentActivity) : Function0<Any> {
    override fun invoke(): Any {
        return activity.defaultViewModelProviderFactory
    }
}
