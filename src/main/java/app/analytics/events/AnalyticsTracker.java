package app.analytics.events;

/**
 * What screens and repositories log through: events, user properties and subscription
 * purchases, all handed to the AnalyticsFacade and from there to every provider.
 */
public class AnalyticsTracker {
    private final AnalyticsFacade facade;

    public AnalyticsTracker(AnalyticsFacade facade) {
        this.facade = facade;
    }

    public void logEvent(EventSource event) {
        facade.logEvent(event);
    }

    /**
     * The same as logEvent, under the name the Kotlin view models call.
     */
    public void trackEvent(EventSource event) {
        logEvent(event);
    }

    /**
     * Sends a user property as a profile update.
     */
    public void track(PrototypeSource property) {
        facade.sendProfileUpdate(property);
    }

    /**
     * The same as track, under the name the Kotlin view models call.
     */
    public void trackPeople(PrototypeSource property) {
        track(property);
    }

    /**
     * Sends a purchase (with its price as the event value) as a subscription event.
     */
    public void logSubscription(EventProvider subscription) {
        facade.trackSubscriptionEvent(subscription);
    }
}
