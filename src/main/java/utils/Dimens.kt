package utils

import common.ui.android.core.utils.DimensUtil

object Dimens {
    /**
     * [value] density-independent pixels in pixels of the current display.
     */
    fun dp(value: Int): Int = DimensUtil.dp(value)
}
