/*
 * Listener event with seven kind branches, cases 0 to 5 plus default, each casting the argument to
 * PlaybackEventListener and calling getClass. Invoking it therefore only fails on a null or
 * wrongly typed listener and changes nothing. Only kind is kept from the constructor.
 */
package app.dispatch;

import util.ListenerEvent;

public final class NoOpConsumerO implements ListenerEvent {
    public final int kind;

    public NoOpConsumerO(EventContext owner, int kind) {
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
            case 4:
                ((PlaybackEventListener) obj).getClass();
                return;
            case 5:
                ((PlaybackEventListener) obj).getClass();
                return;
            // Any kind outside 0 to 5, negative values included, takes this branch with the same
            // check.
            default:
                ((PlaybackEventListener) obj).getClass();
                return;
        }
    }
}
