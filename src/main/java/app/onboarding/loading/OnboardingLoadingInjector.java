/*
 * Declares a single inject method that accepts an OnboardingLoadingFragment.
 */
package app.onboarding.loading;

import yoga.face.fitness.activities.onboarding.loading.OnboardingLoadingFragment;

public interface OnboardingLoadingInjector {
  void inject(OnboardingLoadingFragment fragment);
}
