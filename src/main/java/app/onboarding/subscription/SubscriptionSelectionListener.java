package app.onboarding.subscription;

import app.yoga.model.SubscriptionType;

/**
 * Receives the subscription type each time the user picks a different plan.
 */
public interface SubscriptionSelectionListener {
  void didChangeSelection(SubscriptionType plan);
}
