/*
 * Catalog of purchasable subscription plans, each pairing a store code with a string resource for
 * its title and exposed to billing through the Product interface.
 */
package app.yoga.model;

import androidx.annotation.StringRes;

import app.billing.Product;

import yoga.face.fitness.base.R;

public enum SubscriptionPlan implements Product {
    ONE_SUBSCRIPTION("one", R.string.subscription_weekly),
    MONTHLY_SUBSCRIPTION("monthly", R.string.subscription_monthly),
    WEEKLY_SUBSCRIPTION("weekly", R.string.subscription_weekly),
    QUATER_SUBSCRIPTION("quater", R.string.subscription_quarter),
    ANNUAL_SUBSCRIPTION("annual", R.string.subscription_annual),
    ANNUAL_FREE_TRIAL("annual_free_trial", R.string.subscription_annual_trial),
    NEW_WEEKLY_SUBSCRIPTION("weekly_high", R.string.subscription_weekly);

    public final String code;
    public final int titleRes;

    SubscriptionPlan(String code, @StringRes int titleRes) {
        this.code = code;
        this.titleRes = titleRes;
    }

    public final String getCode() {
        return this.code;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    /**
     * The product type is answered with the title resource id, so plans that share a title
     * resource, such as the three using subscription_weekly, report the same value.
     */
    @Override // app.billing.Product
    public int getProductType() {
        return this.titleRes;
    }

    /**
     * The SKU handed to billing is the code, e.g. "annual_free_trial" for ANNUAL_FREE_TRIAL.
     */
    @Override // app.billing.Product
    public String getSku() {
        return this.code;
    }
}
