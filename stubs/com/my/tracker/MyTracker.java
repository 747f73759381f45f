// Stand-in for the myTracker analytics SDK (com.my.tracker): its servers are out of reach, so
// tracked events are dropped.
package com.my.tracker;

public final class MyTracker {
    private MyTracker() {
    }

    public static void trackEvent(String name) {
    }
}
