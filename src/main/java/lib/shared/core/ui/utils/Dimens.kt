package lib.shared.core.ui.utils

import common.ui.android.core.utils.DimensUtil

/**
 * This many density-independent pixels, in pixels of the current display.
 */
val Int.dp: Int
    get() = DimensUtil.dp(this)
