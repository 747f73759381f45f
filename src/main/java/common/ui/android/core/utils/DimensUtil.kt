package common.ui.android.core.utils

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Converts dp sizes to pixels with the system display density.
 */
object DimensUtil {

    /** dp to whole pixels, rounded: 8 dp at density 2 gives 16. */
    @JvmStatic
    fun dp(value: Int): Int = dpToPx(value.toFloat()).roundToInt()

    /** dp to pixels, unrounded. */
    @JvmStatic
    fun dpToPx(value: Float): Float = value * Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun dpToPx(value: Int): Float = dpToPx(value.toFloat())
}
