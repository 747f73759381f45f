/*
 * Listener event whose constructor takes kind first and stores only that. Invoke has four
 * identical branches that cast to PlaybackEventListener and call getClass. They throw
 * NullPointerException for null and ClassCastException for another type.
 */
package app.dispatch;

import util.ListenerEvent;

public final class NoOpConsumerS implements ListenerEvent {
    public final int kind;

    public NoOpConsumerS(int kind, EventContext owner, boolean cascade) {
        this.kind = kind;
    }

    @Override
    public final void invoke(final Object obj) {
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
