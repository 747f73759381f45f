/*
 * A fragment declares a property with by viewLifecycle(), usually for a view binding, assigns it
 * after its view is created and reads it afterwards. Assigning stores the value, and reading
 * returns it or throws when nothing is stored.
 */
package yoga.face.fitness.base.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Holds a value tied to the fragment's view and clears it when the view is destroyed.
fun <T> Fragment.viewLifecycle(): ReadWriteProperty<Fragment, T> =
    object : ReadWriteProperty<Fragment, T>, LifecycleObserver {

        var binding: T? = null

        // When the fragment is created, every view lifecycle owner it then emits gets an observer
        // that clears the stored value at that view's onDestroy, so a value does not outlive the
        // views it belongs to, even when the view is recreated.
        init {
            this@viewLifecycle.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    this@viewLifecycle.viewLifecycleOwnerLiveData
                        .observe(
                            this@viewLifecycle,
                            { viewLifecycleOwner ->
                                viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                                    override fun onDestroy(owner: LifecycleOwner) {
                                        binding = null
                                    }
                                })
                            })
                }
            })
        }

        // Throws NullPointerException if this is read before setValue or after the view has been
        // destroyed.
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            return binding!!
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            binding = value
        }
    }
