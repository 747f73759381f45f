/*
 * Waits until a view is attached to a window, then requests insets once.
 */
package com.elrono.show.repository.util

import android.view.View
import androidx.core.view.ViewCompat

class InsetsAttachListener(private val mode: Int) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        // Mode 0 calls the platform method directly; any other value goes through ViewCompat.
        if (mode == 0) {
            view.removeOnAttachStateChangeListener(this)
            view.requestApplyInsets()
        } else {
            view.removeOnAttachStateChangeListener(this)
            ViewCompat.requestApplyInsets(view)
        }
    }

    override fun onViewDetachedFromWindow(v: View) {}
}
