/*
 * Timed event built from an analytics configuration that always reports itself as the
 * ANALYTICS_ERROR event type.
 */
package analytics;

import java.util.concurrent.atomic.AtomicInteger;

public final class AnalyticsErrorEvent extends TimedEvent {
    public static final AtomicInteger instanceCount = new AtomicInteger(0);

    public AnalyticsErrorEvent(AnalyticsConfig config) {
        super(config);
    }

    @Override
    public final EventType toEvent() {
        return EventType.ANALYTICS_ERROR;
    }
}
