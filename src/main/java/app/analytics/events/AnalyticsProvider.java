package app.analytics.events;

/**
 * The analytics services the app can send to; value is the name a provider is known by.
 */
public enum AnalyticsProvider {
    MIXPANEL("mixpanel");

    private final String value;

    AnalyticsProvider(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
