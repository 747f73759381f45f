package lib.shared.core.ui.utils

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * This many density-independent pixels, in pixels of the current display.
 */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()
