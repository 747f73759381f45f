// Stand-in for the myTracker analytics SDK (com.my.tracker): its servers are out of reach, so
// tracked events are kept in memory in the order they came and never sent.
package com.my.tracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MyTracker {
    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<String>());

    private MyTracker() {
    }

    public static void trackEvent(String name) {
        EVENTS.add(name);
    }

    /** The names of the events tracked so far, oldest first. */
    public static List<String> getTrackedEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }
}
