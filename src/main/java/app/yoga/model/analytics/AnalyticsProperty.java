/*
 * Describes user properties for analytics: each property has a name, an importance flag and a map
 * of values, and turns into a property prototype on request. The two concrete properties each
 * publish one entry keyed by their own name, so the name doubles as the property key.
 */
package app.yoga.model.analytics;

import app.analytics.events.PropertyPrototype;
import app.analytics.events.PrototypeSource;

import java.util.Map;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AnalyticsProperty implements PrototypeSource {
    public final String name;
    public final boolean important;

    public AnalyticsProperty(String name, boolean important) {
        this.name = name;
        this.important = important;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * The prototype carries the property map and flag but not the name, which reaches the
     * analytics layer only as a map key.
     */
    @Override
    public PropertyPrototype getPropertyPrototype() {
        return new PropertyPrototype(getProperties(), this.important);
    }

    /**
     * Marker overload used by subclasses; the marker is always null and ignored.
     */
    public AnalyticsProperty(String name, boolean important, DefaultConstructorMarker marker) {
        this(name, important);
    }

    public abstract Map<String, Object> getProperties();

    /**
     * User property recording which login method was used, keyed "Login Provider".
     */
    public static final class LoginProperty extends AnalyticsProperty {

        public final LoginProvider login;

        public LoginProperty(LoginProvider loginProvider) {
            super("Login Provider", true, null);
            Intrinsics.checkNotNullParameter(loginProvider, "login");
            this.login = loginProvider;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof LoginProperty) && Intrinsics.areEqual(this.login, ((LoginProperty) obj).login);
            }
            return true;
        }

        @Override
        public Map<String, Object> getProperties() {
            // Sends the enum's string value rather than its constant name, e.g. NO_LOGGED becomes
            // "no_logged".
            return MapsKt.mapOf(new Pair<>(getName(), this.login.getValue()));
        }

        /**
         * Enum hash, matching equals on the single login field.
         */
        public int hashCode() {
            LoginProvider loginProvider = this.login;
            if (loginProvider != null) {
                return loginProvider.hashCode();
            }
            return 0;
        }

        public String toString() {
            return "LoginProperty(login=" + this.login + ")";
        }
    }

    /**
     * Holds an experiment value under the key "Onboarding Sub"; the value is required non-null and
     * the property is important.
     */
    public static final class WeekExperimentProperty extends AnalyticsProperty {

        public final String value;

        public WeekExperimentProperty(String value) {
            super("Onboarding Sub", true, null);
            Intrinsics.checkNotNullParameter(value, "value");
            this.value = value;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof WeekExperimentProperty) && Intrinsics.areEqual(this.value, ((WeekExperimentProperty) obj).value);
            }
            return true;
        }

        @Override
        public Map<String, Object> getProperties() {
            // One-entry map, e.g. value "A" yields {Onboarding Sub=A}.
            return MapsKt.mapOf(new Pair<>(getName(), this.value));
        }

        public int hashCode() {
            String value = this.value;
            if (value != null) {
                return value.hashCode();
            }
            return 0;
        }

        public String toString() {
            return "WeekExperimentSubscription(value=" + this.value + ")";
        }
    }
}
