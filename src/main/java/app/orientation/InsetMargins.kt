/*
 * Adds system-window insets to a view's top or bottom margin. Each function registers a callback
 * with ViewInsetsHelper. The callback sets the margin to the base value g plus the matching inset,
 * then returns insets rebuilt from the same four system-window values.
 */
package app.orientation

import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import common.util.ViewInsetsHelper

fun View.addSystemTopMargin(g: Int) {
    ViewInsetsHelper.doOnApplyWindowInsets(this) { btnView, insets, _ ->
        (btnView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The cast throws ClassCastException if the view's layout params are not
            // MarginLayoutParams. For example, g = 16 and a top inset of 24 give topMargin 40.
            topMargin = g + insets.systemWindowInsetTop
        }

        // The callback returns a WindowInsetsCompat with the same left, top, right and bottom
        // system-window insets it received.
        WindowInsetsCompat
            .Builder(insets)
            .setSystemWindowInsets(
                Insets.of(
                    insets.systemWindowInsetLeft,
                    insets.systemWindowInsetTop,
                    insets.systemWindowInsetRight,
                    insets.systemWindowInsetBottom
                )
            )
            .build()
    }
}

fun View.addSystemBottomMargin(g: Int) {
    ViewInsetsHelper.doOnApplyWindowInsets(this) { btnView, insets, _ ->
        (btnView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // This mirrors addSystemTopMargin for the bottom edge. For example, g = 8 and a bottom
            // inset of 48 give bottomMargin 56.
            bottomMargin = g + insets.systemWindowInsetBottom
        }

        WindowInsetsCompat
            .Builder(insets)
            .setSystemWindowInsets(
                Insets.of(
                    insets.systemWindowInsetLeft,
                    insets.systemWindowInsetTop,
                    insets.systemWindowInsetRight,
                    insets.systemWindowInsetBottom
                )
            )
            .build()
    }
}
