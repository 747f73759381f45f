package utils

import android.content.res.Resources
import kotlin.math.roundToInt

object Dimens {
    /**
     * [value] density-independent pixels in pixels of the current display.
     */
    fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density).roundToInt()
}
