/*
 * Returns a fixed, fully qualified class name string; nothing is computed.
 */
package app.onboarding.skin;

public final class OnboardingSkinViewModelName  {
    public static String getClassName() {
        return "yoga.face.fitness.activities.onboarding.skin.OnboardingSkinViewModel";
    }
}
