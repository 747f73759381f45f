/*
 * Listener event that keeps only kind, not the owner or label. Both invoke branches cast the
 * argument to PlaybackEventListener and call getClass, so it only throws for null or a
 * non-listener argument.
 */
package app.dispatch;

import util.ListenerEvent;

public final class NoOpConsumerR implements ListenerEvent {
    public final int kind;

    public NoOpConsumerR(EventContext owner, String label, int kind) {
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
