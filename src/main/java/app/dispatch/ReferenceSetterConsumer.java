/*
 * Listener event that, for any kind other than 0, stores the PlayerError given at construction as
 * a MetricsRecorder's pending error. Kind 0 only checks the listener's type.
 */
package app.dispatch;

import player.PlaybackError;
import player.PlayerError;

import util.ListenerEvent;

public final class ReferenceSetterConsumer implements ListenerEvent {
    public final int kind;
    public final PlaybackError value;

    public ReferenceSetterConsumer(EventContext owner, PlayerError extractor, int kind) {
        this.kind = kind;
        // The assignment compiles only because PlayerError is a PlaybackError subtype, so the
        // field holds the very error passed in.
        this.value = extractor;
    }

    @Override
    public final void invoke(final Object obj) {
        switch (this.kind) {
            case 0:
                ((PlaybackEventListener) obj).getClass();
                return;
            default:
                ((MetricsRecorder) ((PlaybackEventListener) obj)).pendingError = this.value;
                return;
        }
    }
}
