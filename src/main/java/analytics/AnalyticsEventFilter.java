/*
 * Filters analytics events by count limits, keeping ids and names in sets until reset clears them
 * all. A flush frame is answered with a report of how many distinct ids were seen and whether any
 * were dropped. Events that are not analytics events pass untouched. Records of type 2 are checked
 * for an empty name, an unmatched timed end, 1000 stored ids and 500 distinct names; other records
 * are checked only against 1000 pending ids.
 */
package analytics;

import android.text.TextUtils;

import java.util.HashSet;

public final class AnalyticsEventFilter implements EventFilter {

    public final HashSet seenIds = new HashSet<>();
    public final HashSet droppedIds = new HashSet<>();
    public final HashSet eventKeys = new HashSet<>();
    public final HashSet sessionIds = new HashSet<>();
    public final HashSet pendingIds = new HashSet<>();

    @Override
    public final TrackingRegistry filter(TimedEvent event) {

        if (event.toEvent().equals(EventType.FLUSH_FRAME)) {
            return new TrackingRegistry(10,
                    DropPolicy.DO_NOT_DROP,
                    new ReportPayload(new CountedEvent(seenIds.size(), droppedIds.isEmpty()), 1)
            );
        }

        if (!event.toEvent().equals(EventType.ANALYTICS_EVENT)) {
            return EventFilter.PASS;
        }

        EventRecord record = (EventRecord) event.frame;
        String name = record.name;
        int id = record.id;
        seenIds.add(id);

        if (record.type != 2) {
            // Only untimed events, or timed events that end, count against the limit, so a timed
            // start still passes when 1000 ids are already pending.
            boolean limited = !record.timed || record.ended;
            if (pendingIds.size() >= 1000 && limited) {
                droppedIds.add(id);
                return EventFilter.OTHER_EVENT_LIMIT;
            }
            pendingIds.add(id);
            return EventFilter.PASS;
        }

        if (TextUtils.isEmpty(name)) {
            droppedIds.add(id);
            return EventFilter.EMPTY_NAME;
        }

        boolean timedEnd = record.timed && record.ended;
        // A timed event that ends must already have a recorded id, or it is dropped.
        if (timedEnd && !sessionIds.contains(id)) {
            droppedIds.add(id);
            return EventFilter.UNMATCHED_TIMED_EVENT;
        }

        if (sessionIds.size() >= 1000 && (!record.timed || record.ended)) {
            droppedIds.add(id);
            return EventFilter.TYPED_EVENT_LIMIT;
        }

        // A name already stored passes even at the cap; with 500 names stored, only a new 501st
        // distinct name is dropped.
        if (!eventKeys.contains(name) && eventKeys.size() >= 500) {
            droppedIds.add(id);
            return EventFilter.DISTINCT_NAME_LIMIT;
        }

        eventKeys.add(name);
        sessionIds.add(id);

        return EventFilter.PASS;
    }

    @Override
    public final void reset() {

        seenIds.clear();
        droppedIds.clear();
        eventKeys.clear();
        sessionIds.clear();
        pendingIds.clear();
    }
}
