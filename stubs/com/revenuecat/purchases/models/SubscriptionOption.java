// Stand-in for RevenueCat's models.SubscriptionOption: the phases a subscription is billed in.
package com.revenuecat.purchases.models;

import java.util.List;

public final class SubscriptionOption {
    private final List<PricingPhase> pricingPhases;

    public SubscriptionOption(List<PricingPhase> pricingPhases) {
        this.pricingPhases = pricingPhases;
    }

    public List<PricingPhase> getPricingPhases() {
        return pricingPhases;
    }
}
