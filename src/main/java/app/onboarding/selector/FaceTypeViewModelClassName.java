/*
 * Exposes the face type view model's fully qualified class name through a static getter.
 */
package app.onboarding.selector;

public final class FaceTypeViewModelClassName {

    private final static String className = "yoga.face.fitness.activities.onboarding.facetype.OnboardingFaceTypeViewModel";

    public final static String getClassName() {
        return className;
    }
}
