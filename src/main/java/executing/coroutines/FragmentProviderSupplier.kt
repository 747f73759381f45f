/*
 * Zero-argument supplier tied to a fragment's host activity. Modes 0, 3 and 7 return the
 * activity's default ViewModelProvider.Factory, modes 2 and 6 return its ViewModelStore, and any
 * other mode returns the fragment itself.
 */
package executing.coroutines

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FragmentProviderSupplier(val fragment: Fragment,
                               val mode: Int) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return when (mode) {
            0 -> defaultViewModelFactory()
            2 -> viewModelStore()
            3 -> defaultViewModelFactory()
            6 -> viewModelStore()
            7 -> defaultViewModelFactory()
            else -> fragment
        }
    }
    fun viewModelStore(): ViewModelStore {
        // requireActivity throws if the fragment is not attached to an activity.
        return fragment.requireActivity().viewModelStore
    }

    fun defaultViewModelFactory(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
