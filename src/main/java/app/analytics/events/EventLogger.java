package app.analytics.events;

/**
 * A screen's view model that logs analytics events for its screen.
 */
public interface EventLogger {
    void logEvent(EventSource event);
}
