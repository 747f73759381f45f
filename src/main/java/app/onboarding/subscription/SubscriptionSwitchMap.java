/*
 * Fixed lookup tables indexed by ordinal let switches branch on small case numbers that are set
 * explicitly below.
 */
package app.onboarding.subscription;

import app.texts.SelectionMode;
import app.yoga.model.SubscriptionPlan;

// Maps enum ordinals to the case numbers used by switches over these enums.
public final class SubscriptionSwitchMap {
  /**
   * Sized from values().length, so any constant not assigned below keeps 0, which matches no case.
   */
  public static final int[] selectionModeCases = new int[SelectionMode.values().length];
  public static final int[] subscriptionTypeCases;

  static {
    selectionModeCases[SelectionMode.DEFAULT.ordinal()] = 1;
    selectionModeCases[SelectionMode.SELECTION.ordinal()] = 2;
    // Case numbers follow the assignment order here, not the declaration order; for example,
    // QUATER_SUBSCRIPTION maps to 4 whatever its ordinal.
    subscriptionTypeCases = new int[SubscriptionPlan.values().length];
    subscriptionTypeCases[SubscriptionPlan.WEEKLY_SUBSCRIPTION.ordinal()] = 1;
    subscriptionTypeCases[SubscriptionPlan.MONTHLY_SUBSCRIPTION.ordinal()] = 2;
    subscriptionTypeCases[SubscriptionPlan.ANNUAL_SUBSCRIPTION.ordinal()] = 3;
    subscriptionTypeCases[SubscriptionPlan.QUATER_SUBSCRIPTION.ordinal()] = 4;
  }
}
