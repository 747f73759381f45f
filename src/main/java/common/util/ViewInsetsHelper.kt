package common.util

import android.graphics.Rect
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.elrono.show.repository.util.InsetsAttachListener

/**
 * Runs [block] with the view, the window insets and the view's padding as it was when this was
 * called, each time insets are applied to the view; the block returns the insets to pass on.
 * Insets are requested again once the view is attached.
 */
object ViewInsetsHelper {

    @JvmStatic
    fun doOnApplyWindowInsets(
        view: View,
        block: (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat
    ) {
        val initialPadding = Rect(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets -> block(v, insets, initialPadding) }
        if (ViewCompat.isAttachedToWindow(view)) {
            ViewCompat.requestApplyInsets(view)
        } else {
            view.addOnAttachStateChangeListener(InsetsAttachListener(1))
        }
    }
}

/**
 * Extension form of [ViewInsetsHelper.doOnApplyWindowInsets].
 */
fun View.doOnApplyWindowInsets(block: (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat) =
    ViewInsetsHelper.doOnApplyWindowInsets(this, block)
