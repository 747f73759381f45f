/*
 * Property delegate for a Fragment's view-bound value that is set back to null whenever a view
 * lifecycle is destroyed, so the value does not outlive its view. Once the fragment is created, it
 * watches viewLifecycleOwnerLiveData and adds a destroy observer for each view owner that is
 * emitted.
 */
package com.elrono.show.repository.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.reflect.KProperty

class ViewLifecycleProperty(fragment: Fragment) : LifecycleObserver {
    private var binding: Any? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewOwner -> registerObserver(viewOwner) }
            }
        })
    }

    // Clears the binding once the view lifecycle is destroyed
    private fun registerObserver(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) { binding = null }
        })
    }

    operator fun getValue(thisRef: Fragment, property: KProperty<*>): Any {
        // Reading before a value is set, or after the view is destroyed, throws because the
        // binding is null then.
        return binding!!
    }

    operator fun setValue(thisRef: Fragment, property: KProperty<*>, value: Any?) {
        binding = value
    }
}
