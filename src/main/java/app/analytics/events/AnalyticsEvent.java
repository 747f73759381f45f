/*
 * Immutable value holder for an analytics event: a name, a numeric value and a string-to-string
 * property map. Equality and hashing cover all three fields.
 */
package app.analytics.events;

import java.util.Map;

public final class AnalyticsEvent {
    public final String eventName;
    public final double value;
    public final Map<String, String> properties;

    /**
     * Name and properties are null-checked and rejected with an exception. The map is stored as
     * passed without copying, so later changes to it show through getProperties and change equals
     * and hashCode.
     */
    public AnalyticsEvent(String eventName, double value, Map<String, String> properties) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventName, "eventName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(properties, "properties");
        this.eventName = eventName;
        this.value = value;
        this.properties = properties;
    }

    public final String getEventName() {
        return eventName;
    }

    public final double getValue() {
        return value;
    }

    public final Map<String, String> getProperties() {
        return properties;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AnalyticsEvent) {
                AnalyticsEvent that = (AnalyticsEvent) other;
                // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This
                // matches hashCode below, which is built on doubleToLongBits.
                if (kotlin.jvm.internal.Intrinsics.areEqual(eventName, that.eventName) && Double.compare(value, that.value) == 0 && kotlin.jvm.internal.Intrinsics.areEqual(properties, that.properties)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        int result = eventName != null ? eventName.hashCode() : 0;
        long tempValue = Double.doubleToLongBits(value);
        // Folds the 64 bits of value into 32 by XOR of the high and low halves, then continues the
        // usual multiply-by-31 chain.
        int result1 = (result * 31 + (int) (tempValue ^ tempValue >>> 32)) * 31;
        Map<String, String> tempProps = properties;
        return result1 + (tempProps != null ? tempProps.hashCode() : 0);
    }

    public String toString() {
        return "SubscriptionPrototype(eventName=" + eventName + ", fbValue=" + value + ", properties=" + properties + ")";
    }
}
