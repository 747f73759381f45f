/*
 * Declares a single inject method that accepts an OnboardingSignInFragment.
 */
package app.onboarding.signin;

import yoga.face.fitness.activities.onboarding.signin.OnboardingSignInFragment;

public interface OnboardingSignInInjector {
  void inject(OnboardingSignInFragment fragment);
}
