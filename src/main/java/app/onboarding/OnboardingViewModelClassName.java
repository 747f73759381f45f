/*
 * Exposes a fully qualified view model class name through a static getter.
 */
package app.onboarding;

public final class OnboardingViewModelClassName {

    private final static String className = "yoga.face.fitness.activities.onboarding.OnboardingViewModel";

    public final static String getClassName() {
        return className;
    }
}
