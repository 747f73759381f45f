/*
 * Declares a single inject method that accepts an OnboardingSubscriptionFragment.
 */
package app.onboarding.subscription;

import yoga.face.fitness.activities.onboarding.subscription.OnboardingSubscriptionFragment;

public interface OnboardingSubscriptionInjector {
  void inject(OnboardingSubscriptionFragment fragment);
}
