/*
 * Singleton ProfileScope built with the string ":app:onboarding:passed" and a null second
 * argument.
 */
package app.userprefs;

import yoga.face.fitness.base.engine.localrepository.ProfileScope;

public final class OnboardingPassedScope extends ProfileScope {
    public static final OnboardingPassedScope INSTANCE = new OnboardingPassedScope();

    public OnboardingPassedScope() {
        super(":app:onboarding:passed", null);
    }
}
