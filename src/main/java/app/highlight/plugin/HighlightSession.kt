package app.highlight.plugin

import android.graphics.Bitmap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * One run of the face highlight: the photo being analysed ([bitmaps]), the highlighted pictures
 * it shows one after another ([results]), and [closed], which turns true once there is nothing
 * more to show.
 */
abstract class HighlightSession {

    val closed = MutableStateFlow(false)

    abstract val results: Flow<HighlightPluginResult>

    abstract val bitmaps: MutableStateFlow<Bitmap?>

    abstract fun start()

    abstract fun close()
}
