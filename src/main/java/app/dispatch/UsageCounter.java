/*
 * Listener event that, for any kind other than 0, adds a count and a duration to per-session
 * totals in a MetricsRecorder. The session is found from the owning event's period and timeline.
 * Kind 0 only checks the listener's type, and the estimate argument is not stored.
 */
package app.dispatch;

import java.util.HashMap;

import player.Timeline;

import source.PeriodId;

import util.ListenerEvent;

public final class UsageCounter implements ListenerEvent {
    public final int kind;
    public final EventContext owner;
    public final int count;
    public final long duration;

    public UsageCounter(EventContext owner, int count, long duration, long estimate, int kind) {
        this.kind = kind;

        this.owner = owner;
        this.count = count;
        this.duration = duration;
    }

    @Override
    public final void invoke(final Object obj) {
        switch (this.kind) {
            case 0:
                ((PlaybackEventListener) obj).getClass();
                return;
            default:
                MetricsRecorder updated = (MetricsRecorder) ((PlaybackEventListener) obj);
                updated.getClass();
                EventContext event = this.owner;
                PeriodId periodId = event.periodId;
                // An event without a period id changes no totals.
                if (periodId != null) {
                    SessionRegistry mediaSourceList = updated.sessions;
                    Timeline timeline = event.timeline;
                    String sessionId;
                    // Holds the registry's lock while resolving the window index through the
                    // registry's period object and calling sessionFor. The totals below are
                    // updated after the lock is released.
                    synchronized (mediaSourceList) {
                        sessionId = mediaSourceList.sessionFor(timeline.periodByUid(periodId.periodUid, mediaSourceList.period).windowIndex, periodId).id;
                    }
                    HashMap<String, Long> durationBySession = updated.durationBySession;
                    Long previousDuration = durationBySession.get(sessionId);
                    if (previousDuration == null) {
                        // A missing duration or count counts as zero. For example, a session at
                        // count 3 and duration 4000 that receives count 2 and duration 1000 ends
                        // at 5 and 5000.
                        previousDuration = 0L;
                    }
                    HashMap<String, Long> countBySession = updated.countBySession;
                    Long previousCount = countBySession.get(sessionId);
                    durationBySession.put(sessionId, Long.valueOf(previousDuration.longValue() + this.duration));
                    // The int count is widened to long before adding, so both totals use long
                    // arithmetic.
                    countBySession.put(sessionId, Long.valueOf((previousCount != null ? previousCount.longValue() : 0L) + this.count));
                    return;
                }
                return;
        }
    }
}
