/*
 * Contract for any source that can supply one AnalyticsEvent on request.
 */
package app.analytics.events;

public interface EventProvider {
    AnalyticsEvent getEvent();
}
