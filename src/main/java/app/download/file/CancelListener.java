/*
 * Runs when the sound coroutine is cancelled: it stops and releases the MediaPlayer unless the
 * shared BooleanRef already marks it released, ignoring the cause.
 */
package app.download.file;

import android.media.MediaPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class CancelListener extends Lambda implements Function1 {
    public final Ref.BooleanRef released;
    public final MediaPlayer player;

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable cause) {
        if (!released.element) {
            player.stop();
            player.release();
        }
        // The flag is set even when already released, so later calls stay no-ops.
        released.element = true;
    }

    public CancelListener(Ref.BooleanRef released, MediaPlayer player) {
        super(1);
        this.released = released;
        this.player = player;
    }
}
