// Stand-in for the Flurry Analytics SDK (com.flurry.android:analytics): its servers are out of
// reach, so the session is only started locally and events are dropped.
package com.flurry.android;

import android.content.Context;

import java.util.Map;

public final class FlurryAgent {
    private FlurryAgent() {
    }

    public static void setUserId(String id) {
    }

    public static void logEvent(String eventId, Map<String, String> parameters) {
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
            if (listener != null) {
                listener.onSessionStarted();
            }
        }
    }
}
