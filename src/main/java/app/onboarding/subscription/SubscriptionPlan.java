package app.onboarding.subscription;

import androidx.annotation.IdRes;

import app.yoga.model.SubscriptionType;

import yoga.face.fitness.R;

/**
 * Pairs each plan option's view id with the subscription type reported when that view is chosen.
 */
public enum SubscriptionPlan {

  WEEKLY(R.id.weekly_plan, SubscriptionType.MONTHLY_SUBSCRIPTION),
  QUARTER(R.id.button, SubscriptionType.QUATER_SUBSCRIPTION),
  ANNUAL(R.id.annual_plan, SubscriptionType.ANNUAL_SUBSCRIPTION);

  public final int viewId;
  public final SubscriptionType plan;

  SubscriptionPlan(@IdRes int viewId, SubscriptionType plan) {
    this.viewId = viewId;
    this.plan = plan;
  }

  public final int getViewId() {
    return viewId;
  }

  public final SubscriptionType getPlan() {
    return plan;
  }
}
