/*
 * Waits one second in the calling coroutine, then runs the fragment's completion handler;
 * cancelling during the wait skips the handler.
 */
package app.face.highlight

import com.elrono.show.face.scanning.ui.FaceHightlightFragment

import kotlinx.coroutines.delay

internal suspend fun FaceHightlightFragment.runHighlightCompletion() {
    delay(1000)
    handleCompletion()
}
