/*
 * Listener event whose kind is chosen by which constructor is called, not passed in. Invoke in
 * either branch only checks that the argument is a non-null PlaybackEventListener.
 */
package app.dispatch;

import util.ListenerEvent;

public final class LongHoldingConsumer implements ListenerEvent {
    public final int kind;

    public LongHoldingConsumer(EventContext owner, long duration, int ignoredType) {
        // The overload with duration before type fixes kind at 0; no argument is stored.
        this.kind = 0;
    }

    public LongHoldingConsumer(EventContext owner, int ignoredType, long userData) {
        // The overload with userData last fixes kind at 1.
        this.kind = 1;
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
