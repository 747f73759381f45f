/*
 * Builds, once at class initialisation, a table from OnboardingStep positions to case numbers; for
 * example position 7 maps to 1 and position 4 maps to 3, and unlisted positions stay 0.
 */
package yoga.face.fitness.activities.onboarding;

import app.onboarding.OnboardingStep;

public abstract class OnboardingStepMap {
	public static final int[] $SwitchMap$yoga$face$fitness$activities$onboarding$OnboardingStep;

	static {
		// Sized to the number of OnboardingStep constants, so at least eight are needed, or
		// writing position 7 throws ArrayIndexOutOfBoundsException, which the catches do not
		// handle.
		int[] mapping = new int[OnboardingStep.values().length];
		try {
			OnboardingStep step = OnboardingStep.WELCOME;
			mapping[7] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			OnboardingStep step = OnboardingStep.WELCOME;
			mapping[0] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			OnboardingStep step = OnboardingStep.WELCOME;
			mapping[4] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			OnboardingStep step = OnboardingStep.WELCOME;
			mapping[5] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			OnboardingStep step = OnboardingStep.WELCOME;
			mapping[6] = 5;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$yoga$face$fitness$activities$onboarding$OnboardingStep = mapping;
	}
}
