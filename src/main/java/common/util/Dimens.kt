package common.util

import common.ui.android.core.utils.DimensUtil

/**
 * This many dp in pixels, at the system display density.
 */
fun Int.dp(): Float = DimensUtil.dpToPx(this)
