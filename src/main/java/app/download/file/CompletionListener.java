/*
 * MediaPlayer completion callback that stops and releases the player, sharing one BooleanRef with
 * CancelListener so whichever of completion or cancellation runs first does the release.
 */
package app.download.file;

import android.media.MediaPlayer;

import kotlin.jvm.internal.Ref;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final Ref.BooleanRef released;
    public final MediaPlayer player;

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        if (!released.element) {
            player.stop();
            player.release();
        }
        released.element = true;
    }

    public CompletionListener(Ref.BooleanRef released, MediaPlayer player) {
        this.released = released;
        this.player = player;
    }
}
