/*
 * Inert session, closed as soon as it is built: results completes without emitting, each read of
 * bitmaps gives a new flow holding null, and start and close do nothing.
 */
package app.highlight.plugin

import android.graphics.Bitmap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow

class EmptyHighlightPlugin : HighlightSession() {

    init {
        closed.value = true
    }

    override val results: Flow<HighlightPluginResult>
        get() = flow {

        }

    override val bitmaps: MutableStateFlow<Bitmap?>
        get() = MutableStateFlow(null)

    override fun close() {
        // nothing
    }

    override fun start() {
        // nothing
    }

}
