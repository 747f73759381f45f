/*
 * Lifecycle observer tied to a FragmentViewBindingDelegate, with a private helper that adds a
 * second observer to an owner's lifecycle to react when it is destroyed.
 */
package com.elrono.show.repository.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class FragmentViewBindingDelegateObserver(private val delegate: FragmentViewBindingDelegate) :
    DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        throw NullPointerException()
    }

    private fun observeViewLifecycle(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                throw NullPointerException()
            }
        })
    }
}
