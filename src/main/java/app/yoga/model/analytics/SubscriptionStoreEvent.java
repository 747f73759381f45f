/*
 * Describes a subscription event as an event provider: it holds a price value, a type and a
 * source, and turns them into an analytics event named "Subscription" on request. Equality,
 * hashing and text are value-based over those three fields.
 */
package app.yoga.model.analytics;

import app.analytics.events.EventProvider;
import app.analytics.events.AnalyticsEvent;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionStoreEvent implements EventProvider {

    public final String eventName;
    /**
     * Price value passed straight through to the produced event; no rounding or currency handling
     * happens here.
     */
    public final double fbPriceValue;

    public final String source;

    public final String type;

    public SubscriptionStoreEvent(double fbPriceValue, String type, String source) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(source, "source");
        this.fbPriceValue = fbPriceValue;
        this.type = type;
        this.source = source;
        this.eventName = "Subscription";
    }

    /**
     * Prices compare with Double.compare, so NaN equals NaN while 0.0 and -0.0 count as different.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SubscriptionStoreEvent) {
                SubscriptionStoreEvent subscriptionStoreEvent = (SubscriptionStoreEvent) obj;
                if (Double.compare(this.fbPriceValue, subscriptionStoreEvent.fbPriceValue) == 0 && Intrinsics.areEqual(this.type, subscriptionStoreEvent.type) && Intrinsics.areEqual(this.source, subscriptionStoreEvent.source)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Builds a new event on each call; it is the app.analytics event type, not this package's
     * AnalyticsEvent, and it carries Type and Source as properties.
     */
    @Override
    public AnalyticsEvent getEvent() {
        return new AnalyticsEvent(this.eventName, this.fbPriceValue, MapsKt.mapOf(new Pair<>("Type", this.type), new Pair<>("Source", this.source)));
    }

    public int hashCode() {
        int hashCode = Double.hashCode(this.fbPriceValue) * 31;
        String type = this.type;
        int hashCode2 = (hashCode + (type != null ? type.hashCode() : 0)) * 31;
        String source = this.source;
        return hashCode2 + (source != null ? source.hashCode() : 0);
    }

    public String toString() {
        return "SubscriptionEventStore(fbPriceValue=" + this.fbPriceValue + ", type=" + this.type + ", source=" + this.source + ")";
    }
}
