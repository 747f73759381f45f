/*
 * Abstract base with no members, which state types such as OnboardingNone extend.
 */
package yoga.face.fitness.activities.onboarding;

public abstract class OnboardingStateBase {
}
