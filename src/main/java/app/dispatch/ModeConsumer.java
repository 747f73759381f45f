/*
 * Uses mode twice. As a mapper, mode 0 wraps a Clock in a new EventCollector and any other mode
 * passes a Selector through. As a listener event, it writes mode into a MetricsRecorder's
 * discontinuity reason and marks seeking for mode 1.
 */
package app.dispatch;

import function.Mapper;

import player.PositionInfo;

import util.ListenerEvent;

public final class ModeConsumer implements ListenerEvent, Mapper {
    public final int mode;

    public ModeConsumer(int mode) {
        this.mode = mode;
    }

    @Override
    public Object apply(Object source) {
        switch (this.mode) {
            case 0:
                return new EventCollector((util.Clock) source);
            default:
                // The cast throws ClassCastException if a non-zero mode receives something other
                // than a Selector.
                return (media.Selector) source;
        }
    }

    @Override
    public void invoke(final Object obj) {
        PlaybackEventListener updated = (PlaybackEventListener) obj;
        updated.getClass();
        // Assumes the listener is a MetricsRecorder; any other PlaybackEventListener throws
        // ClassCastException here.
        MetricsRecorder normalized = (MetricsRecorder) updated;
        int value = this.mode;
        // Only mode 1 sets seeking, and nothing here resets it to false, so a later event with
        // another mode leaves it true.
        if (value == 1) {
            normalized.seeking = true;
        }
        normalized.discontinuityReason = value;
    }

    public ModeConsumer(int mode, PositionInfo player, PositionInfo splits, EventContext holders) {
        this.mode = mode;
    }
}
