// Stand-in for the Flurry Analytics SDK (com.flurry.android:analytics): its servers are out of
// reach, so the session is only started locally and events are counted, not sent.
package com.flurry.android;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class FlurryAgent {
    private static volatile boolean initialized;
    private static volatile String userId;
    private static final AtomicInteger loggedEvents = new AtomicInteger();

    private FlurryAgent() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    /** Counted only; events logged before build() are counted too, as the SDK queues them. */
    public static void logEvent(String eventId, Map<String, String> parameters) {
        loggedEvents.incrementAndGet();
    }

    public static final class Builder {
        private FlurryAgentListener listener;

        public Builder withCaptureUncaughtExceptions(boolean capture) {
            return this;
        }

        public Builder withIncludeBackgroundSessionsInMetrics(boolean include) {
            return this;
        }

        public Builder withListener(FlurryAgentListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withDataSaleOptOut(boolean optOut) {
            return this;
        }

        public Builder withLogEnabled(boolean enabled) {
            return this;
        }

        public Builder withLogLevel(int level) {
            return this;
        }

        /** Starts the (local) session and tells the listener. */
        public void build(Context context, String apiKey) {
            initialized = true;
            if (listener != null) {
                listener.onSessionStarted();
            }
        }
    }
}
