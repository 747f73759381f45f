package app.analytics.events;

import android.app.Application;

/**
 * One analytics service (see AnalyticsProvider). The AnalyticsFacade initializes every provider it
 * holds once at app start and then hands each event, profile update and subscription event to all
 * of them.
 */
public abstract class AnalyticsProviderBase {
    private final String name;

    public AnalyticsProviderBase(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    public abstract void initialize(Application application);

    public abstract void sendProfileUpdate(PrototypeSource prototypeSource);

    public abstract void trackSubscriptionEvent(EventProvider eventProvider);

    public abstract void logEvent(EventSource eventSource);
}
