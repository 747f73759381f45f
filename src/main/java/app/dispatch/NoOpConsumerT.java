/*
 * Listener event with two constructors, one storing the given kind and one fixing it at 0. Every
 * invoke branch only casts the argument to PlaybackEventListener and calls getClass, so it fails
 * just for null or non-listener input.
 */
package app.dispatch;

import util.ListenerEvent;

public final class NoOpConsumerT implements ListenerEvent {
    public final int kind;

    public NoOpConsumerT(EventContext owner, boolean cascade, int ignoredType, int kind) {
        // Only kind is stored; the owner, cascade flag and type argument are not.
        this.kind = kind;
    }

    public NoOpConsumerT(int kind, EventContext owner, boolean cascade) {
        this.kind = 0;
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
            default:
                ((PlaybackEventListener) obj).getClass();
                return;
        }
    }
}
