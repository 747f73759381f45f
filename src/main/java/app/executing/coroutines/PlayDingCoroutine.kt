/*
 * Plays the ding sound once as media audio and suspends until playback completes. The player is
 * released either in the completion listener, which then resumes the caller, or in the
 * cancellation handler, whichever runs first.
 */
package app.executing.coroutines

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import yoga.face.fitness.R
import yoga.face.fitness.executing.TaskExecutionViewModel

/**
 * Suspends until the ding has played or the caller is cancelled.
 */
suspend fun playDingCoroutine(model: TaskExecutionViewModel) {
    val dingManager = model.dingManager
    suspendCancellableCoroutine<Unit> { continuation ->
        // shared between the completion listener and the cancellation handler
        var isReleased = false
        val player = MediaPlayer.create(dingManager.context, R.raw.ding)
        player.setAudioAttributes(
            AudioAttributes.Builder()
                .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
        )
        player.setOnCompletionListener {
            isReleased = true
            player.release()
            // Resumes only after release, so the caller continues with the player already freed.
            continuation.resume(Unit)
        }
        // Started before the cancellation handler is registered. If the coroutine is already
        // cancelled, invokeOnCancellation runs the handler at once.
        player.start()
        continuation.invokeOnCancellation {
            // Skipped when completion already released the player, so release is never called
            // twice.
            if (!isReleased) {
                isReleased = true
                player.release()
            }
        }
    }
}
