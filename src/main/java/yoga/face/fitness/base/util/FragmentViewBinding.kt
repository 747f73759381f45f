package yoga.face.fitness.base.util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

/**
 * `val binding by viewBinding(XBinding::bind)`: the binding of this fragment's view, made on first
 * use after onCreateView and dropped when the view is destroyed (through
 * FragmentViewBindingDelegate, which the Java pages use directly).
 */
fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T): ReadOnlyProperty<Fragment, T> {
    val delegate = FragmentViewBindingDelegate(this, viewBindingFactory)
    @Suppress("UNCHECKED_CAST")
    return ReadOnlyProperty { thisRef, property -> delegate.getValue(thisRef, property) as T }
}
