/*
 * Reports selection changes as the model's SubscriptionPlan, plus separate error and success
 * notifications.
 */
package app.onboarding.subscription;

import app.yoga.model.SubscriptionPlan;

public interface SubscriptionSelectionListener {
  void didChangeSelection(SubscriptionPlan plan);

  void didReceiveError();

  void didSuccessSubscription();
}
