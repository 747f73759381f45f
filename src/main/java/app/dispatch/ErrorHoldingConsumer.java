/*
 * Listener event whose every kind branch only casts the argument to PlaybackEventListener and
 * calls getClass on it. An invocation therefore does nothing except throw for a null or wrongly
 * typed listener. Of the constructor arguments, only kind is stored; the owner and the error are
 * not kept.
 */
package app.dispatch;

import util.ListenerEvent;

public final class ErrorHoldingConsumer implements ListenerEvent {
    public final int kind;

    public ErrorHoldingConsumer(EventContext owner, Exception error, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(final Object obj) {
        // All four branches are identical, so any kind value, including unlisted ones reaching
        // default, behaves the same.
        switch (this.kind) {
            case 0:
                ((PlaybackEventListener) obj).getClass();
                return;
            case 1:
                ((PlaybackEventListener) obj).getClass();
                return;
            case 2:
                ((PlaybackEventListener) obj).getClass();
                return;
            default:
                ((PlaybackEventListener) obj).getClass();
                return;
        }
    }
}
