package app.analytics.events;

/**
 * Marks a holder of user data that reports changes of its user properties (PrototypeSource)
 * through the AnalyticsTracker it holds.
 */
public interface PrototypeLogger {
}
