// Stand-in for RevenueCat's models.StoreProduct: a subscription product as the store lists it.
package com.revenuecat.purchases.models;

public final class StoreProduct {
    private final String id;
    private final Price price;
    private final Period period;
    private final SubscriptionOption defaultOption;

    public StoreProduct(String id, Price price, Period period, SubscriptionOption defaultOption) {
        this.id = id;
        this.price = price;
        this.period = period;
        this.defaultOption = defaultOption;
    }

    public String getId() {
        return id;
    }

    public Price getPrice() {
        return price;
    }

    public Period getPeriod() {
        return period;
    }

    public SubscriptionOption getDefaultOption() {
        return defaultOption;
    }
}
