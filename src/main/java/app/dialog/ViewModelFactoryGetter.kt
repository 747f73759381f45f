/*
 * Returns the activity's default ViewModel provider factory each time it is invoked, typed as Any.
 */
package app.dialog

import androidx.activity.ComponentActivity

class ViewModelFactoryGetter(val activity: ComponentActivity) : Function0<Any> {
    override fun invoke(): Any {
        return activity.defaultViewModelProviderFactory
    }
}
