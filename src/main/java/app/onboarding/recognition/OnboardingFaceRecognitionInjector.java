/*
 * Declares a single inject method that takes an OnboardingFaceRecognitionFragment.
 */
package app.onboarding.recognition;

import yoga.face.fitness.activities.onboarding.recognition.OnboardingFaceRecognitionFragment;

public interface OnboardingFaceRecognitionInjector {
  void inject(OnboardingFaceRecognitionFragment fragment);
}
