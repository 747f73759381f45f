/*
 * Plays the bundled break sound as a suspending call that resumes when playback finishes. play
 * delegates to playUntilComplete, which wraps the caller's continuation in a cancellable one,
 * creates and starts a MediaPlayer, and registers CompletionListener and CancelListener. The two
 * listeners share one BooleanRef, so the player is stopped and released at most once, whichever
 * ends first.
 */
package app.download.file;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Build;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CancellableContinuationImpl;

import yoga.face.fitness.executing.R;

public final class ExecutionSoundPlayer {
    public final Context context;

    public ExecutionSoundPlayer(Context context) {
        this.context = context;
    }

    public final Object play(Continuation<? super Unit> completion) {
        Object result = playUntilComplete(completion);
        // A suspended marker must be passed back unchanged so the coroutine machinery resumes the
        // caller later; any other result means the call finished at once and Unit is returned.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    // Suspends until playback completes or is cancelled; the player is released on completion or on
    // cancellation.
    public final Object playUntilComplete(Continuation<? super Unit> completion) {
        final CancellableContinuationImpl continuation =
                new CancellableContinuationImpl(IntrinsicsKt.intercepted(completion), 1);
        continuation.initCancellability();
        Ref.BooleanRef released = new Ref.BooleanRef();
        released.element = false;
        MediaPlayer player = MediaPlayer.create(context, R.raw.break_sound);
        if (Build.VERSION.SDK_INT >= 21) {
            player.setAudioAttributes(new AudioAttributes.Builder().setLegacyStreamType(3).setUsage(1)
                    .setContentType(2).build());
        } else {
            player.setAudioStreamType(3);
        }
        final CompletionListener onComplete = new CompletionListener(released, player);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                onComplete.onCompletion(mp);
                // The caller is resumed only after the player has been stopped and released.
                continuation.resumeWith(Unit.INSTANCE);
            }
        });
        player.start();
        // The cancellation handler is attached after start; if the coroutine is cancelled,
        // CancelListener stops and releases the player.
        continuation.invokeOnCancellation(new CancelListener(released, player));
        Object result = continuation.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(completion);
        }
        return result;
    }
}
