/*
 * Links each onboarding plan choice to a layout view id and to a plan from the app.yoga.model enum
 * of the same simple name, which is why that type is fully qualified throughout.
 */
package app.onboarding.subscription;

import androidx.annotation.IdRes;

import yoga.face.fitness.R;

public enum SubscriptionPlan {

  /**
   * Each constant's view id and model plan are exactly its constructor arguments, whatever the
   * constant is named.
   */
  WEEKLY(R.id.weekly_view, app.yoga.model.SubscriptionPlan.MONTHLY_SUBSCRIPTION),
  QUARTER(R.id.monthly_view, app.yoga.model.SubscriptionPlan.QUATER_SUBSCRIPTION),
  ANNUAL(R.id.annual_view, app.yoga.model.SubscriptionPlan.ANNUAL_SUBSCRIPTION);

  public final int viewId;
  public final app.yoga.model.SubscriptionPlan plan;

  SubscriptionPlan(@IdRes int viewId, app.yoga.model.SubscriptionPlan plan) {
    this.viewId = viewId;
    this.plan = plan;
  }

  public final int getViewId() {
    return viewId;
  }

  public final app.yoga.model.SubscriptionPlan getPlan() {
    return plan;
  }
}
