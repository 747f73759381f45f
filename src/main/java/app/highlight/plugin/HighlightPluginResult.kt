package app.highlight.plugin

import android.graphics.Bitmap
import androidx.annotation.StringRes

/**
 * One highlighted picture of a session and the text that names the highlighted part.
 */
class HighlightPluginResult(
    val bitmap: Bitmap,
    @StringRes val label: Int,
    val isFinished: Boolean = false
)
