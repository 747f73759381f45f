/*
 * Gives each of five app settings a fixed string key. Every nested subclass passes its own
 * constant to the base constructor and exposes one shared INSTANCE, so code can pass a scope
 * object instead of a raw key string. The key is readable either as the public prefName field or
 * through getPrefName.
 */
package yoga.face.fitness.base.engine.localrepository;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ProfileScope {
    public final String prefName;

    public static final class FeelingScope extends ProfileScope {
        public static final FeelingScope INSTANCE = new FeelingScope();

        public FeelingScope() {
            super(":app:done:feeling", null);
        }
    }

    public static final class LaunchCountScope extends ProfileScope {
        public static final LaunchCountScope INSTANCE = new LaunchCountScope();

        public LaunchCountScope() {
            super("app:launcher:count", null);
        }
    }

    public static final class OnboardingPassedScope extends ProfileScope {
        public static final OnboardingPassedScope INSTANCE = new OnboardingPassedScope();

        public OnboardingPassedScope() {
            super(":app:onboarding:passed", null);
        }
    }

    public static final class RatingSentScope extends ProfileScope {
        public static final RatingSentScope INSTANCE = new RatingSentScope();

        public RatingSentScope() {
            super("app:rating:sent", null);
        }
    }

    public static final class SubscriptionScope extends ProfileScope {
        public static final SubscriptionScope INSTANCE = new SubscriptionScope();

        public SubscriptionScope() {
            super(":app:week:subscription", null);
        }
    }

    public ProfileScope(String prefName) {
        // Stores the key as given; nothing checks it for null or for clashes with other scopes.
        this.prefName = prefName;
    }

    public final String getPrefName() {
        return this.prefName;
    }

    public ProfileScope(String prefName, DefaultConstructorMarker marker) {
        // The marker is ignored: this overload only forwards to the one-argument constructor, and
        // it is the overload every nested scope calls.
        this(prefName);
    }
}
