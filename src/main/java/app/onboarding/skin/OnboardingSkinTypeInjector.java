/*
 * Declares a single inject method that accepts an OnboardingSkinTypeFragment.
 */
package app.onboarding.skin;

import yoga.face.fitness.activities.onboarding.skin.OnboardingSkinTypeFragment;

public interface OnboardingSkinTypeInjector {
  void inject(OnboardingSkinTypeFragment fragment);
}
