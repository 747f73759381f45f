/*
 * An inset callback that sets the view's top margin to the system top inset plus a fixed offset,
 * so an inset of 24 with an offset of 16 gives a margin of 40. It returns a copy of the incoming
 * insets with the same system window values.
 */
package yoga.face.fitness.base.util

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

class TopInsetListener(private val offset: Int) :
    Function3<View, WindowInsetsCompat, Rect, WindowInsetsCompat> {
    override fun invoke(
        v: View,
        inset: WindowInsetsCompat,
        padding: Rect,
    ): WindowInsetsCompat {
        (v.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            inset.systemWindowInsetTop + offset

        return WindowInsetsCompat.Builder(inset)
            .setSystemWindowInsets(
                Insets.of(
                    inset.systemWindowInsetLeft,
                    inset.systemWindowInsetTop,
                    inset.systemWindowInsetRight,
                    inset.systemWindowInsetBottom
                )
            ).build()
    }

}
