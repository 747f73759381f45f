/*
 * Declares one inject method whose only argument is an OnboardingFaceHighlightFragment.
 */
package app.onboarding.highlight;

import yoga.face.fitness.activities.onboarding.highlight.OnboardingFaceHighlightFragment;

public interface OnboardingFaceHighlightInjector {
  void inject(OnboardingFaceHighlightFragment fragment);
}
