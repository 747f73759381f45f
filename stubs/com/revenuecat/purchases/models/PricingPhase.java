// Stand-in for RevenueCat's models.PricingPhase: one phase of a subscription offer (a free trial,
// then the regular price).
package com.revenuecat.purchases.models;

public final class PricingPhase {
    private final Period billingPeriod;
    private final Price price;

    public PricingPhase(Period billingPeriod, Price price) {
        this.billingPeriod = billingPeriod;
        this.price = price;
    }

    public Period getBillingPeriod() {
        return billingPeriod;
    }

    public Price getPrice() {
        return price;
    }
}
