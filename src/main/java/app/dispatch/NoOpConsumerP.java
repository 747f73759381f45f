/*
 * Listener event that stores only kind, not the label or the low and high values. Invoke, in
 * either branch, just casts the argument to PlaybackEventListener and calls getClass, failing on
 * null or a wrong type.
 */
package app.dispatch;

import util.ListenerEvent;

public final class NoOpConsumerP implements ListenerEvent {
    public final int kind;

    public NoOpConsumerP(EventContext owner, String label, long low, long high, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(final Object obj) {
        switch (this.kind) {
            case 0:
                ((PlaybackEventListener) obj).getClass();
                return;
            default:
                ((PlaybackEventListener) obj).getClass();
                return;
        }
    }
}
