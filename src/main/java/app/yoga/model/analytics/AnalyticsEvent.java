/*
 * Defines the app's analytics events as a tree under one abstract base: each event carries a name
 * and an importance flag fixed by its constructor and supplies its own property map. The analytics
 * layer asks an event for its prototype, which bundles the name, a freshly built property map and
 * the flag. Family bases fix shared traits, for instance every subscription event is unimportant,
 * while events without data expose a shared INSTANCE and events with data compare by their fields.
 */
package app.yoga.model.analytics;

import app.analytics.EventPrototype;
import app.analytics.events.EventSource;

import java.util.Map;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AnalyticsEvent implements EventSource {
    public final String name;
    public final boolean important;

    public AnalyticsEvent(String name, boolean important) {
        this.name = name;
        this.important = important;
    }

    /**
     * Builds a new prototype on every call and calls getProperties each time, so subclasses may
     * return a fresh map per call.
     */
    @Override
    public EventPrototype getEventPrototype() {
        return new EventPrototype(this.name, getProperties(), this.important);
    }

    /**
     * Keys become the event's property names; dataless events return an empty map.
     */
    public abstract Map<String, String> getProperties();

    /**
     * Marker overload reached by the nested families; the marker is ignored and always passed as
     * null.
     */
    public AnalyticsEvent(String name, boolean important, DefaultConstructorMarker marker) {
        this(name, important);
    }

    /**
     * Program milestone events; both variants are important and carry no properties.
     */
    public static abstract class ProgramEvent extends AnalyticsEvent {
        public ProgramEvent(String name, boolean important) {
            super(name, important, null);
        }

        public static final class ProgramCompletedEvent extends ProgramEvent {
            /**
             * Shared instance; the event has no fields, so one object serves every report.
             */
            public static final ProgramCompletedEvent INSTANCE = new ProgramCompletedEvent();

            public ProgramCompletedEvent() {
                super("Program Completed", true, null);
            }

            @Override
            public Map<String, String> getProperties() {
                return MapsKt.emptyMap();
            }
        }

        public static final class ProgramStartedEvent extends ProgramEvent {
            public static final ProgramStartedEvent INSTANCE = new ProgramStartedEvent();

            public ProgramStartedEvent() {
                super("Program Started", true, null);
            }

            @Override
            public Map<String, String> getProperties() {
                return MapsKt.emptyMap();
            }
        }

        /**
         * Marker overload through which the two program events reach the two-argument constructor.
         */
        public ProgramEvent(String name, boolean important, DefaultConstructorMarker marker) {
            this(name, important);
        }
    }

    /**
     * Subscription-screen events; the one-argument constructor hard-codes importance to false, so
     * no subclass can be marked important.
     */
    public static abstract class SubscriptionEvent extends AnalyticsEvent {
        public SubscriptionEvent(String name) {
            super(name, false, null);
        }

        public static final class SubscriptionActionEvent extends SubscriptionEvent {

            public final String result;

            public final String source;

            public final String type;

            /**
             * Reports the outcome of leaving the subscription screen; all three strings are
             * required non-null and later reported under Result, Type and Source.
             */
            public SubscriptionActionEvent(String result, String type, String source) {
                super("Subscription screen passed", null);
                Intrinsics.checkNotNullParameter(result, "result");
                Intrinsics.checkNotNullParameter(type, "type");
                Intrinsics.checkNotNullParameter(source, "source");
                this.result = result;
                this.type = type;
                this.source = source;
            }

            /**
             * Equal when the same instance or when result, type and source all match; the
             * inherited name and flag are not compared, since they are fixed for this class.
             */
            public boolean equals(Object obj) {
                if (this != obj) {
                    if (obj instanceof SubscriptionActionEvent) {
                        SubscriptionActionEvent subscriptionActionEvent = (SubscriptionActionEvent) obj;
                        if (Intrinsics.areEqual(this.result, subscriptionActionEvent.result) && Intrinsics.areEqual(this.type, subscriptionActionEvent.type) && Intrinsics.areEqual(this.source, subscriptionActionEvent.source)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public Map<String, String> getProperties() {
                // Keys use title case, given in the order Result, Source, Type.
                return MapsKt.mapOf(new Pair<>("Result", this.result), new Pair<>("Source", this.source), new Pair<>("Type", this.type));
            }

            /**
             * Combines the field hashes with the 31-multiplier pattern: hashes 1, 2 and 3 for
             * result, type and source give (1*31+2)*31+3 = 1026.
             */
            public int hashCode() {
                String result = this.result;
                int hashCode = (result != null ? result.hashCode() : 0) * 31;
                String type = this.type;
                int hashCode2 = (hashCode + (type != null ? type.hashCode() : 0)) * 31;
                String source = this.source;
                return hashCode2 + (source != null ? source.hashCode() : 0);
            }

            /**
             * Debug text labels the event Passed rather than with its class name.
             */
            public String toString() {
                return "Passed(result=" + this.result + ", type=" + this.type + ", source=" + this.source + ")";
            }
        }

        public static final class ScreenViewEvent extends SubscriptionEvent {

            public final String source;

            public final String type;

            /**
             * Reports that the subscription screen was shown, with a type and a source, both
             * required non-null.
             */
            public ScreenViewEvent(String type, String source) {
                super("Subscription screen shown", null);
                Intrinsics.checkNotNullParameter(type, "type");
                Intrinsics.checkNotNullParameter(source, "source");
                this.type = type;
                this.source = source;
            }

            /**
             * Equal on type and source only, matching hashCode below.
             */
            public boolean equals(Object obj) {
                if (this != obj) {
                    if (obj instanceof ScreenViewEvent) {
                        ScreenViewEvent screenViewEvent = (ScreenViewEvent) obj;
                        if (Intrinsics.areEqual(this.type, screenViewEvent.type) && Intrinsics.areEqual(this.source, screenViewEvent.source)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public Map<String, String> getProperties() {
                return MapsKt.mapOf(new Pair<>("Source", this.source), new Pair<>("Type", this.type));
            }

            /**
             * With type hash 2 and source hash 3 this gives 2*31+3 = 65.
             */
            public int hashCode() {
                String type = this.type;
                int hashCode = (type != null ? type.hashCode() : 0) * 31;
                String source = this.source;
                return hashCode + (source != null ? source.hashCode() : 0);
            }

            public String toString() {
                return "Shown(type=" + this.type + ", source=" + this.source + ")";
            }
        }

        public SubscriptionEvent(String name, DefaultConstructorMarker marker) {
            this(name);
        }
    }

    /**
     * Family whose subclasses choose their own importance; the intro-screen event passes true.
     */
    public static abstract class RequiredEvent extends AnalyticsEvent {
        public RequiredEvent(String name, boolean important) {
            super(name, important, null);
        }

        public static final class IntroScreenEvent extends RequiredEvent {

            public final String screenName;

            /**
             * Records which intro screen was seen; the screen name is sent under the Result key.
             */
            public IntroScreenEvent(String screenName) {
                super("Intro: Screen", true, null);
                Intrinsics.checkNotNullParameter(screenName, "screenName");
                this.screenName = screenName;
            }

            public boolean equals(Object obj) {
                if (this != obj) {
                    return (obj instanceof IntroScreenEvent) && Intrinsics.areEqual(this.screenName, ((IntroScreenEvent) obj).screenName);
                }
                return true;
            }

            @Override
            public Map<String, String> getProperties() {
                return MapsKt.mapOf(new Pair<>("Result", this.screenName));
            }

            /**
             * Hash is the screen name's own hash, or 0 for null, consistent with equals comparing
             * only that field.
             */
            public int hashCode() {
                String screenName = this.screenName;
                if (screenName != null) {
                    return screenName.hashCode();
                }
                return 0;
            }

            public String toString() {
                return "Required(screenName=" + this.screenName + ")";
            }
        }

        public RequiredEvent(String name, boolean important, DefaultConstructorMarker marker) {
            this(name, important);
        }
    }

    /**
     * Reports the referrer URL string as its single property, keyed Result, and is not important.
     */
    public static final class ReferrerEvent extends AnalyticsEvent {

        public final String referrerUrl;

        public ReferrerEvent(String referrerUrl) {
            super("Referrer", false, null);
            Intrinsics.checkNotNullParameter(referrerUrl, "referrerUrl");
            this.referrerUrl = referrerUrl;
        }

        /**
         * Equality and hashing both rest on referrerUrl alone.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof ReferrerEvent) && Intrinsics.areEqual(this.referrerUrl, ((ReferrerEvent) obj).referrerUrl);
            }
            return true;
        }

        @Override
        public Map<String, String> getProperties() {
            return MapsKt.mapOf(new Pair<>("Result", this.referrerUrl));
        }

        public int hashCode() {
            String referrerUrl = this.referrerUrl;
            if (referrerUrl != null) {
                return referrerUrl.hashCode();
            }
            return 0;
        }

        public String toString() {
            return "Referrer(referrerUrl=" + this.referrerUrl + ")";
        }
    }

    /**
     * Dataless, important event for the main screen; use the shared INSTANCE.
     */
    public static final class MainScreenEvent extends AnalyticsEvent {

        public static final MainScreenEvent INSTANCE = new MainScreenEvent();

        public MainScreenEvent() {
            super("App: main screen", true, null);
        }

        @Override
        public Map<String, String> getProperties() {
            return MapsKt.emptyMap();
        }
    }

    /**
     * Sends a rating, kept as a string, under the Result key and flagged important.
     */
    public static final class RatingEvent extends AnalyticsEvent {

        public final String rating;

        public RatingEvent(String rating) {
            super("Rating Sent", true, null);
            Intrinsics.checkNotNullParameter(rating, "rating");
            this.rating = rating;
        }

        /**
         * Two rating events are equal when their rating strings are equal, e.g. both "5".
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof RatingEvent) && Intrinsics.areEqual(this.rating, ((RatingEvent) obj).rating);
            }
            return true;
        }

        @Override
        public Map<String, String> getProperties() {
            return MapsKt.mapOf(new Pair<>("Result", this.rating));
        }

        public int hashCode() {
            String rating = this.rating;
            if (rating != null) {
                return rating.hashCode();
            }
            return 0;
        }

        public String toString() {
            return "RatingSent(rating=" + this.rating + ")";
        }
    }
}
