/*
 * Listener event with five kind branches, cases 0 to 3 plus default, that all do the same thing.
 * Each casts the argument to PlaybackEventListener and calls getClass, so the only effect is an
 * exception for null or a non-listener. The constructor keeps only kind.
 */
package app.dispatch;

import util.ListenerEvent;

public final class NoOpConsumerL implements ListenerEvent {
    public final int kind;

    public NoOpConsumerL(EventContext owner, int ignoredType, int kind) {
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
            case 3:
                ((PlaybackEventListener) obj).getClass();
                return;
            default:
                ((PlaybackEventListener) obj).getClass();
                return;
        }
    }
}
