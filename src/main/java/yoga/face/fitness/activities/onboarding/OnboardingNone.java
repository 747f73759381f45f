/*
 * Subtype of OnboardingStateBase with no fields, exposing one shared INSTANCE.
 */
package yoga.face.fitness.activities.onboarding;

public final class OnboardingNone extends OnboardingStateBase {
	public static final OnboardingNone INSTANCE = new OnboardingNone();
}
